package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The member levels a fan can have, which the fans list filters by.
 */
public class abhsNewFansAllLevelEntity extends BaseEntity {
    /**
     * An ArrayList of Serializable beans, so the whole list can be put into a Bundle as a
     * Serializable.
     */
    private ArrayList<TeamLevelBean> teamLevel;

    public ArrayList<TeamLevelBean> getTeamLevel() {
        return teamLevel;
    }

    public static class TeamLevelBean implements Serializable {
        private String level_id;
        private String level_name;

        public String getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
