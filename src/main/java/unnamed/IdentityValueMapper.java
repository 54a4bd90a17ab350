/*
 * Mapper that returns the type unchanged and ignores the label; INSTANCE is the shared copy.
 */
package unnamed;

public final class IdentityValueMapper implements TypeValueMapper {

  public static final TypeValueMapper INSTANCE = new IdentityValueMapper();

  @Override
  public final int map(int type, String typeLabel) {
    return type;
  }
}
