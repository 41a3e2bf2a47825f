/*
 * Holds one category as an id and a title, plus a static shared list that Home refills from the
 * API and tests seed directly.
 */
package com.milavia.surflix.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A category (id and title). The instance from getInstance() holds the app's category list.
 */
public class SliderModel {
    /**
     * The shared instance's own id is 0 and its title null; only its list is used.
     */
    private static final SliderModel instance = new SliderModel(0, null);
    private final List<SliderModel> resourceModel = new ArrayList<>();
    private final int id;
    private final String title;

    public SliderModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static SliderModel getInstance() {
        return instance;
    }

    /**
     * Returns the live list, not a copy, so callers clear and add to it in place. Because it is
     * static, it outlives each activity.
     */
    public List<SliderModel> getResourceModel() {
        return resourceModel;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
