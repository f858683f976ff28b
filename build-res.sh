#!/bin/sh
# Called by Maven (generate-sources) after maven-dependency-plugin has copied
# every AAR to target/aar/<scope>/<groupId>.<artifactId>.aar. It
#  - unpacks each AAR and puts its classes.jar (and libs/*.jar) into target/classes
#    (test-scope AARs: target/test-classes), so both javac and surefire see them;
#  - runs aapt over src/main/res plus every AAR's res/ and assets/: R.java for the app and for
#    each library package, and target/resources.ap_ (the binary resource apk Robolectric reads);
#  - writes com/android/tools/test_config.properties, which tells Robolectric where these are.
set -eu
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res="-S src/main/res"; assets=""; pkgs=""
[ -d src/main/assets ] && assets="-A src/main/assets"
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -q $aar -d $d
  case $d in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi; done
  [ -d $d/assets ] && assets="$assets -A $d/assets"
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=id.go.callelin.bkd.simokermojokerto
EOP
