/*
 * Stateless type whose constructor takes a byte array and stores no field.
 */
package unnamed;

public final class PayloadHolder {

  public PayloadHolder(byte[] payload) {}
}
