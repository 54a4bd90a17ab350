package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.ArrayList;

/** Starts a new session state for the request, failing while the current session is still running. */
public final class SplitInstallStateUpdater implements SessionStateUpdater {

  public final SplitInstallRequest request;

  public SplitInstallStateUpdater(SplitInstallRequest request) {
    this.request = request;
  }

  @Override
  public final SplitInstallSessionState apply(SplitInstallSessionState currentState) {
    if (currentState != null && !currentState.hasTerminalStatus()) {
      throw new SplitInstallException(-1);
    }
    return SplitInstallSessionState.create(
        /* sessionId= */ currentState != null ? currentState.sessionId() + 1 : 1,
        /* status= */ 1,
        /* errorCode= */ 0,
        /* bytesDownloaded= */ 0,
        /* totalBytesToDownload= */ 0,
        request.getModuleNames(),
        new ArrayList() // no languages
        );
  }
}
