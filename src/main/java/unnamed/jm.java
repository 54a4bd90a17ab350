package unnamed;

/**
 * The three states of a BbKitCheckBox. Toggling turns a checked box off and an unchecked or
 * partly selected box on.
 */
public enum jm {
    UNCHECKED, CHECKED, PARTIAL_SELECTED;

    public jm toggle() {
        return this == CHECKED ? UNCHECKED : CHECKED;
    }
}
