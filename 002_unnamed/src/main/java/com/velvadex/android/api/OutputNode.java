/*
 * A named tree node with an optional string value and a lazily created list of child nodes.
 * Children are kept in insertion order and looked up by exact name, and reads return empty values
 * instead of null, so calls such as find(a).find(b).getValue() can be chained without null checks.
 */
package com.velvadex.android.api;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class OutputNode {

    private String mName;
    private List<OutputNode> mChildren;
    private String mValue;

    public OutputNode(String name) {

        if (name == null) {
            throw new InvalidParameterException("name can't be null.");
        }

        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void addChild(OutputNode child) {

        if (child == null) {
            throw new InvalidParameterException("child can't be null.");
        }

        // The list is created on first add, so a node that never had children holds no list and
        // getChildrenCount reports 0.
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }

        mChildren.add(child);
    }

    public void addChildren(List<OutputNode> array) {

        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }

        mChildren.addAll(array);
    }

    /**
     * Creates the list if it is absent so the result is never null; the node's own list is
     * returned, so adding to it changes this node.
     */
    public List<OutputNode> getChildren() {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        return mChildren;
    }

    public int getChildrenCount() {
        int retval = 0;
        if (mChildren != null) {
            retval = mChildren.size();
        }
        return retval;
    }

    public String getValue() {

        if (mValue == null) {
            mValue = "";
        }

        return mValue;
    }

    void setValue(String value) {
        mValue = value;
    }

    public OutputNode find(String name) {
        // When no direct child matches, a new node named "" with no children is returned rather
        // than null; only direct children are searched, and with duplicate names the first one
        // added wins.
        OutputNode retval = new OutputNode("");

        if (mChildren != null && mChildren.size() > 0) {
            for (OutputNode onode : mChildren) {
                if (onode.getName().equals(name)) {
                    retval = onode;
                    break;
                }
            }
        }

        return retval;
    }

    @Override
    public String toString() {
        return "OutputNode [" + "name=" + mName + ", value=" + mValue + ", children.size="
                + (mChildren != null ? mChildren.size() : null) + "]";
    }

}
