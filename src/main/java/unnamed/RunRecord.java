/*
 * Abstract read-only view of one task run's times, name, result code and attempt count.
 */
package unnamed;

public abstract class RunRecord {
  public abstract long getStartTimestampMillis();

  public abstract long getEndTimestampMillis();

  public abstract String getTaskName();

  public abstract int getResultCode();

  public abstract int getSchedulingAttemptCount();
}
