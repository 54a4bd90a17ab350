/*
 * Answers both queries by reading them straight from the given parser entry, so an instance keeps
 * no state.
 */
package unnamed;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * Reads weight and italic style from a font file entry.
 */
public class FontResourceEntryAttributes implements FontEntryAttributes<FontResourcesParserCompat.FontFileResourceEntry> {

    /**
     * The factory argument is neither stored nor used.
     */
    public FontResourceEntryAttributes(FontTypefaceFactory factory) {}

    @Override
    public int getWeight(FontResourcesParserCompat.FontFileResourceEntry entry) {
        return entry.getWeight();
    }

    @Override
    public boolean isItalic(FontResourcesParserCompat.FontFileResourceEntry entry) {
        return entry.isItalic();
    }

}
