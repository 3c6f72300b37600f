/*
 * Message object naming a season by id and title, with a refresh flag; all three are set at
 * construction.
 */
package com.priladex.plus.data.event;

public class EpisodeListEvent {
    public String seasonId;
    public String seasonTitle;
    public boolean refresh;

    public EpisodeListEvent(String seasonId, String seasonTitle, boolean refresh) {
        this.seasonId = seasonId;
        this.seasonTitle = seasonTitle;
        this.refresh = refresh;
    }
}
