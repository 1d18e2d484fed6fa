/*
 * Immutable name and content pair; being Serializable lets it travel as an Intent extra to
 * DetailActivity.
 */
package com.veldelia.android.garden.shell.bean;

import java.io.Serializable;

/**
 * @description 花卉条目：名称和介绍
 */
public class FlowerBean implements Serializable {

    private final String name;
    private final String content;

    public FlowerBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
