package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

// Helper class that does the work required to change a session state.
public final class SessionStateTransition implements SessionStateFunction {
  public final int sessionId;

  public SessionStateTransition(int sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final SplitInstallSessionState a(SplitInstallSessionState state) {
    // The state must exist and belong to this session.
    if (state == null || sessionId != state.sessionId()) {
      throw new SplitInstallException(-3);
    }

    // Only sessions with status 1 can be moved on.
    if (state.status() != 1) {
      throw new SplitInstallException(-3);
    }

    // Only the status changes, to 7; the error code, byte counts, modules and languages are copied
    // over.
    return SplitInstallSessionState.create(
        sessionId,
        7,
        state.errorCode(),
        state.bytesDownloaded(),
        state.totalBytesToDownload(),
        state.moduleNames(),
        state.languages());
  }
}
