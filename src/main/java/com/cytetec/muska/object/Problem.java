package com.cytetec.muska.object;


/**
 * Report category of the report-problem screen.
 */
public class Problem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
