/*
 * Describes one selectable filter choice with an id, a title and a selection flag, and forms a
 * tree through the child options kept in secondTitle.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class FilterOption implements Serializable {
    public String id;
    public String title;
    public boolean isselect;
    public List<FilterOption> secondTitle;

    /**
     * Returns the child list itself, not a copy, so edits made through it change this option.
     */
    public List<FilterOption> getSecondTitle() {
        return secondTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSecondTitle(List<FilterOption> secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
