/*
 * Campaign record built by copying a CampaignResponse field by field, then serving the
 * CampaignInfo getters. getVideoTimeDisplay turns the numeric watch time into a label from a
 * string-array resource, which it loads through SubProApplication.appContext. Two further
 * constructors build placeholder or video-only records, and every field they do not set is left
 * null.
 */
package dev.selronex.channelpro.basemodel;

import android.content.res.Resources;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.net.response.CampaignResponse;

import unnamed.AppUtils;

public class CampaignResult implements CampaignInfo {
    public String userName;
    public String type;
    public String videoId;
    public String thumbURL;
    public String total;
    public String progress;
    public String timeCreate;
    public String timeFinish;
    public String userId;
    public String campaignId;
    public String time;

    /**
     * Copies field references; response.thumbUrl lands in thumbURL, and response.time in time,
     * which both getVideoTime and getVideoTimeDisplay read.
     */
    public CampaignResult(CampaignResponse response) {
        userName = response.userName;
        type = response.type;
        videoId = response.videoId;
        thumbURL = response.thumbUrl;
        total = response.total;
        progress = response.progress;
        timeCreate = response.timeCreate;
        timeFinish = response.timeFinish;
        userId = response.userId;
        campaignId = response.campaignId;
        time = response.time;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public String getThumb() {
        return thumbURL;
    }

    @Override
    public String getTotal() {
        return total;
    }

    @Override
    public String getProgress() {
        return progress;
    }

    @Override
    public String getTimeCreate() {
        return timeCreate;
    }

    @Override
    public String getTimeFinish() {
        return timeFinish;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public String getVideoTime() {
        return time;
    }

    @Override
    public String getVideoTimeDisplay() {
        // When AppUtils.isNumeric rejects the value, the label is empty and no parse is tried.
        if (!AppUtils.isNumeric(time)) return "";
        int timeInt = Integer.parseInt(time);
        // Buckets of 30 starting at 60: 60 gives index 0, 90 gives 1 and 150 gives 3. Integer
        // division truncates toward zero, so every value from 31 to 89 also gives 0, while 30
        // gives -1.
        int index = (timeInt - 60) / 30;
        // Needs the Application onCreate to have run, since appContext is null before it.
        Resources res = SubProApplication.appContext.getResources();
        String[] array = res.getStringArray(R.array.video_watchtime_arrays);
        try {
            return array[index] ;
        } catch (Exception ex) {
            return "Unknown";
        }
    }

    /**
     * The only setter; it lets a caller change the campaign type after construction.
     */
    public void setCampaignType(String type) {
        this.type = type;
    }

    /**
     * Placeholder record with fixed sample values; time is left unset.
     */
    public CampaignResult(){

        this.userName =  "sampleuser";
        this.type = "10";
        this.videoId = "";
        this.thumbURL = "https://photos.example/avatar/photo.jpg";
        this.total = "10";
        this.progress = "8";
        this.timeCreate = "12-1-2018";
        this.timeFinish = "14-1-2018";
        this.userId = "1";
        this.campaignId = "aDISDSI";
    }
    /**
     * Sets only the video id and thumbnail; every other field stays null.
     */
    public CampaignResult(String videoID,String thumnail){
        this.videoId = videoID;
        this.thumbURL = thumnail;

    }
}
