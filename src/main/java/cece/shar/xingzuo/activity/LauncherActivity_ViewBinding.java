/*
 * Binds LauncherActivity's splash container from the inflated layout. unbind does nothing, so the
 * field keeps its view.
 */
package cece.shar.xingzuo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gxsw.hkaj.comg.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // Throws when the id is missing or of the wrong type, naming the field.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  public void unbind() {
  }
}
