/*
 * Finds where two component stacks first differ. getDifferences walks both lists from index 0 and
 * uses isSameComponent to check each pair, stopping at the first mismatch or at the end of the
 * shorter list. It packs three things into a ComponentDiff: that index, the new components from it
 * onward, and the id of the old component at it. The id is looked up with getComponentIdAt.
 */
package com.melnofen.android.appkit.navigation.tools;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ComponentDiffParser {

    /**
     * Result holder, filled only through the constructor. beginningIndex is the count of leading
     * pairs that matched, so it is also the position in both lists where the difference starts.
     */
    public static final class ComponentDiff {
        public int beginningIndex = 0;

        public List<BaseComponentImpl> differentResults;

        public String beginningId;

        public ComponentDiff(List<BaseComponentImpl> differentResults, int beginningIndex, String beginningId) {
            this.differentResults = differentResults;
            this.beginningIndex = beginningIndex;
            this.beginningId = beginningId;
        }

        public String getBeginningIdOfDifference() {
            return beginningId;
        }
        public int getBeginningIndexOfDifference() {
            return beginningIndex;
        }

        public int getDifferentResultSize() {
            return differentResults.size();
        }

        public List<BaseComponentImpl> getDifferentResults() {
            return differentResults;
        }

        public String toBriefString() {
            return String.format("beginningIndexOfDifference: %d, beginningIdOfDifference: %s",
                    beginningIndex, beginningId);
        }
    }

    /**
     * Returns null when index is at or past size. The caller passes size instead of it being read
     * from the list, so the two must agree.
     */
    @Nullable
    public static String getComponentIdAt(List<BaseComponentImpl> components, int index, int size) {
        String beginningId = null;

        if (index < size) {
            beginningId = components.get(index).getComponentId();
        }

        return beginningId;
    }

    /**
     * Matching is decided in this order: names must be equal, then a non-null uri on the first
     * argument settles it alone. Otherwise each param key of the first argument must map to an
     * equal, non-null value in the other. Keys present only in the other are not checked, so the
     * test is one-directional, and an empty param set matches.
     */
    public static boolean isSameComponent(BaseComponentImpl component, BaseComponentImpl theOther) {
        if (!component.getComponentName().equals(theOther.getComponentName())) {
            return false;
        }

        String uri = component.getUri();
        if (uri != null) {
            return uri.equals(theOther.getUri());
        }

        Set<String> keySet = component.getPathSegment().getParamsMap().keySet();

        if (!keySet.isEmpty()) {
            for (String key : keySet) {
                if (theOther.getPathSegment().getParamsMap().get(key) != null) {
                    boolean isEqualValue = theOther.getPathSegment().getParamsMap().get(key).equals(component.getPathSegment().getParamsMap().get(key));
                    if (isEqualValue) {
                        continue;
                    }
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the two component lists from the start and finds the first difference.
     * @param oldComponents:
     *         The current components.
     *
     * @param newComponents:
     *         The components to compare with.
     *
     * @return The new components from the first difference on, with the index and the id of the old
     *         component where the difference begins.
     */
    public static ComponentDiff getDifferences(List<BaseComponentImpl> oldComponents, List<BaseComponentImpl> newComponents) {
        // Example: old [A,B,C] and new [A,B,D,E] give index 2, results [D,E] and C's id. If new is
        // [A], the results are empty, the index is 1 and the id is B's.
        List<BaseComponentImpl> differentResults = new ArrayList<>();
        int sizeOfOld = oldComponents.size();
        int sizeOfNew = newComponents.size();

        int index = 0;
        // The new component is the first argument, so its params must be a subset of the old one's
        // for a match.
        while(index < sizeOfOld && index < sizeOfNew && isSameComponent(newComponents.get(index), oldComponents.get(index))) {
            index++;
        }

        if (index < sizeOfNew) {
            differentResults.addAll(newComponents.subList(index, sizeOfNew));
        }

        // Null when every old component matched, meaning the new list only extends the old one.
        String beginningIdOfDifference = getComponentIdAt(oldComponents, index, sizeOfOld);

        return new ComponentDiff(differentResults, index, beginningIdOfDifference);
    }
}
