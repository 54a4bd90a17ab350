/*
 * Moves the owning fragment's controller layout vertically as the toolbar resizes. During drags it
 * moves directly by a fraction; when hiding or showing it uses a short animation. Each move also
 * calls onHideMenu on the layout.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;

public class WebViewResizeAdapter extends ResizeToolbarAdapter
{
  public final WebComponentFragment.ControllerResizeHandler owner;

  public WebViewResizeAdapter( WebComponentFragment.ControllerResizeHandler owner, View view )
  {
    super( view );
    this.owner = owner;
  }

  @Override
  public void onAdjustPosition( float fraction )
  {
    // The offset is the fraction times the controller height: with a height of 120, a fraction of
    // 0.5 shifts the layout down 60, 0 leaves it in place, and 1 pushes it a full height down.
    WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).setTranslationY( fraction * WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).getControllerHeight() );
    WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).onHideMenu();
  }

  @Override
  public void onControllerHiding()
  {
    // Acts only while the layout is less than a full height down. The running animation is
    // cancelled first so it cannot fight the new one, which lasts the platform's short animation
    // time; owner.fragment must be attached, since its activity supplies that duration.
    if ( WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).getTranslationY() < WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).getControllerHeight() )
    {
      WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).animate().cancel();
      WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).animate().setDuration( this.owner.fragment.getActivity().getResources().getInteger( android.R.integer.config_shortAnimTime ) ).translationY( WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).getControllerHeight() ).start();
      WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).onHideMenu();
    }
  }

  @Override
  public void onControllerShowing()
  {
    // Mirror of hiding: acts only when the layout is offset at all, and animates it back to 0.
    if ( WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).getTranslationY() > 0.0F )
    {
      WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).animate().cancel();
      WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).animate().setDuration( this.owner.fragment.getActivity().getResources().getInteger( android.R.integer.config_shortAnimTime ) ).translationY( 0.0F ).start();
      WebComponentFragment.getControllerLayoutOf( this.owner.fragment ).onHideMenu();
    }
  }
}
