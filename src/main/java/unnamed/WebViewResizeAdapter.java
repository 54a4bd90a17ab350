package unnamed;

import android.view.View;

import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;

/**
 * Moves the controller bar by a fraction of its height: 0 shows it fully and 1 pushes it down by
 * its full height.
 */
public class WebViewResizeAdapter extends ResizeToolbarAdapter
{
  public final WebComponentFragment owner;

  public WebViewResizeAdapter( WebComponentFragment owner, View view )
  {
    super( view );
    this.owner = owner;
  }

  @Override
  public void onAdjustPosition( float fraction )
  {
    // Offset is fraction times height, so 0.25 with a 200 px bar gives 50 px; the menu is hidden
    // on every move.
    this.owner.controllerLayout.setTranslationY( fraction * this.owner.controllerLayout.getControllerHeight() );
    this.owner.controllerLayout.onHideMenu();
  }

  @Override
  public void onControllerHiding()
  {
    // Skips the animation when the bar already sits at its full hidden offset; any running
    // animation is cancelled first.
    if ( this.owner.controllerLayout.getTranslationY() < this.owner.controllerLayout.getControllerHeight() )
    {
      this.owner.controllerLayout.animate().cancel();
      // 17694720 is android.R.integer.config_shortAnimTime
      this.owner.controllerLayout.animate().setDuration( this.owner.getActivity().getResources().getInteger( 17694720 ) ).translationY( this.owner.controllerLayout.getControllerHeight() ).start();
      this.owner.controllerLayout.onHideMenu();
    }
  }

  @Override
  public void onControllerShowing()
  {
    // Only animates when the bar is offset; it slides back to 0 and hides the menu.
    if ( this.owner.controllerLayout.getTranslationY() > 0.0F )
    {
      this.owner.controllerLayout.animate().cancel();
      // 17694720 is android.R.integer.config_shortAnimTime
      this.owner.controllerLayout.animate().setDuration( this.owner.getActivity().getResources().getInteger( 17694720 ) ).translationY( 0.0F ).start();
      this.owner.controllerLayout.onHideMenu();
    }
  }
}
