/*
 * A minimal screen that only inflates activity_getting_started in onCreate; it keeps no state and
 * handles no input itself.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import id.go.callelin.bkd.simokermojokerto.R;

public class GettingStartedActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_getting_started);
  }
}
