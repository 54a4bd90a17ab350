/*
 * Jsoup selector evaluators that combine child evaluators: And matches only when every child
 * matches, Or when at least one does. Children live in a shared list, and num caches its size;
 * matching loops only up to num, so any change to the list must be followed by updateNumEvaluators
 * or the new entries are ignored. The right-most accessors let a caller inspect or swap the last
 * counted child in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Base combining (and, or) evaluator.
 */
public abstract class CombiningEvaluator extends Evaluator {
    public final ArrayList<Evaluator> evaluators;
    /**
     * Count of children seen by matching; it stays stale until updateNumEvaluators runs.
     */
    public int num = 0;

    public CombiningEvaluator() {
        evaluators = new ArrayList<>();
    }

    public CombiningEvaluator(Collection<Evaluator> evaluators) {
        this();
        this.evaluators.addAll(evaluators);
        updateNumEvaluators();
    }

    /**
     * Returns null when the cached count is zero, as on an Or built with no arguments.
     */
    public Evaluator rightMostEvaluator() {
        return num > 0 ? evaluators.get(num - 1) : null;
    }

    /**
     * Needs num > 0; with num at zero the index is -1 and ArrayList.set throws
     * IndexOutOfBoundsException.
     */
    public void replaceRightMostEvaluator(Evaluator replacement) {
        evaluators.set(num - 1, replacement);
    }

    public void updateNumEvaluators() {
        num = evaluators.size();
    }

    public static final class And extends CombiningEvaluator {
        public And(Collection<Evaluator> evaluators) {
            super(evaluators);
        }

        public And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(Element root, Element element) {
            // Stops at the first child that fails; with no children the loop is skipped and the
            // result is true.
            for (int i = 0; i < this.num; i++) {
                Evaluator s = this.evaluators.get(i);
                if (!s.matches(root, element))
                    return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Joins every listed child with a space, including any not yet counted in num.
            return StringUtil.join(this.evaluators, " ");
        }
    }

    public static final class Or extends CombiningEvaluator {
        /**
         * Create a new Or evaluator from the initial evaluators.
         * @param evaluators initial evaluators
         */
        public Or(Collection<Evaluator> evaluators) {
            if (this.num > 1)
                this.evaluators.add(new And(evaluators));
            else // 0 or 1
                this.evaluators.addAll(evaluators);
            updateNumEvaluators();
        }

        public Or(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        public Or() {
        }

        /**
         * Refreshing the count right away lets the new child take part in the next match.
         */
        public void add(Evaluator e) {
            evaluators.add(e);
            updateNumEvaluators();
        }

        @Override
        public boolean matches(Element root, Element node) {
            // Returns true at the first matching child; with no children the result is false.
            for (int i = 0; i < this.num; i++) {
                Evaluator s = this.evaluators.get(i);
                if (s.matches(root, node))
                    return true;
            }
            return false;
        }

        @Override
        public String toString() {
            // Joins every listed child with a comma and space, including any not yet counted in
            // num.
            return StringUtil.join(this.evaluators, ", ");
        }
    }
}
