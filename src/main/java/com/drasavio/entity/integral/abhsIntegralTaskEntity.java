package com.drasavio.entity.integral;

import com.belrovio.entity.BaseEntity;

/**
 * The answer to a score task: the points it gave ("0" when it gave none), the task's title and the
 * points' unit.
 */
public class abhsIntegralTaskEntity extends BaseEntity {
    /**
     * Text, so test "0".equals(score) for no points, and parse it before adding.
     */
    private String score;
    private String title;
    private String custom_unit;

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getCustom_unit() {
        return custom_unit;
    }
}
