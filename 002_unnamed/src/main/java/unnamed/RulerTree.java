/*
 * Builds a tree of rectangle rulers. A leaf holds a name and four empty side nodes, while a
 * composite holds child trees and builds each side node from the matching side of every child.
 * Left and right nodes use RulerGroup and top and bottom nodes use PieceLayoutLambda, each told
 * its side by a byte. toString prints a leaf as RectRulers(name) and a composite as
 * innermostOf(...) over its children.
 */
package unnamed;

import java.io.Serializable;

public final class RulerTree {
    /**
     * 1 for a name leaf and 0 for a child array; toString treats every value other than 0 as a
     * leaf.
     */
    public final byte kind;
    public final Serializable value; // A name String or a RulerTree[].
    public final RulerNode leftRulers;
    public final RulerNode topRulers;
    public final RulerNode rightRulers;
    public final RulerNode bottomRulers;

    public RulerTree(String value) {
        this.kind = (byte) 1;
        this.value = value;
        // Left and right sides get node byte 1 and top and bottom sides get byte 0, matching the
        // composite constructor.
        this.leftRulers = new RulerNode(null, (byte) 1);
        this.topRulers = new RulerNode(null, (byte) 0);
        this.rightRulers = new RulerNode(null, (byte) 1);
        this.bottomRulers = new RulerNode(null, (byte) 0);
    }

    public RulerTree(RulerTree[] value) {
        this.kind = (byte) 0;
        this.value = value;
        {
            // Children must be fully built first, because their side nodes are read here; an empty
            // array gives groups over no members.
            int length = ((RulerTree[]) this.value).length;
            RulerNode[] leftRulersArray = new RulerNode[length];
            for (int i = 0; i < length; i++) {
                leftRulersArray[i] = ((RulerTree[]) this.value)[i].getLeftRulers();
            }
            leftRulers = new RulerNode(new RulerGroup(leftRulersArray, (byte) 0), (byte) 1);
        }
        {
            int length = ((RulerTree[]) this.value).length;
            RulerNode[] topRulersArray = new RulerNode[length];
            for (int i = 0; i < length; i++) {
                topRulersArray[i] = ((RulerTree[]) this.value)[i].getTopRulers();
            }
            topRulers = new RulerNode(new PieceLayoutLambda(topRulersArray, (byte) 0), (byte) 0);
        }
        {
            int length = ((RulerTree[]) this.value).length;
            RulerNode[] rightRulersArray = new RulerNode[length];
            for (int i = 0; i < length; i++) {
                rightRulersArray[i] = ((RulerTree[]) this.value)[i].getRightRulers();
            }
            // Byte 1 marks the right side against 0 for the left; the same split separates bottom
            // from top below.
            rightRulers = new RulerNode(new RulerGroup(rightRulersArray, (byte) 1), (byte) 1);
        }
        {
            int length = ((RulerTree[]) this.value).length;
            RulerNode[] bottomRulersArray = new RulerNode[length];
            for (int i = 0; i < length; i++) {
                bottomRulersArray[i] = ((RulerTree[]) this.value)[i].getBottomRulers();
            }
            bottomRulers = new RulerNode(new PieceLayoutLambda(bottomRulersArray, (byte) 1), (byte) 0);
        }
    }

    public final RulerNode getLeftRulers() {
        return this.leftRulers;
    }

    public final RulerNode getTopRulers() {
        return this.topRulers;
    }

    public final RulerNode getRightRulers() {
        return this.rightRulers;
    }

    public final RulerNode getBottomRulers() {
        return this.bottomRulers;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                return ArrayLists.joinToString((RulerTree[]) this.value, null, "innermostOf(", ")", null, 57);
            }
            default: {
                return HashCombiner.wrap(')', "RectRulers(", (String) this.value);
            }
        }
    }
}
