/*
 * Three-valued check state whose toggle always leaves the box either checked or unchecked.
 */
package unnamed;

/**
 * The three states of a BbKitCheckBox. Toggling turns a checked box off and an unchecked or
 * partly selected box on.
 */
public enum CheckBoxState {
    UNCHECKED, CHECKED, PARTIAL_SELECTED;

    public CheckBoxState toggle() {
        // PARTIAL_SELECTED.toggle() gives CHECKED. Only CHECKED turns into UNCHECKED.
        return this == CHECKED ? UNCHECKED : CHECKED;
    }
}
