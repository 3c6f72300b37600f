/*
 * Maps an integer share type to a new ShareHandler and holds the state its handlers share: the
 * request code they launch with and the sharingEnabled flag. Callers get a handler from
 * createShareHandler and then call its share method. Each handler in this document that has a
 * failure path clears sharingEnabled in its catch block, so the flag read after share reflects the
 * last attempt.
 */
package com.priladex.plus.share;

public class ShareHandlerFactory {
    public static final int SHARE_TYPE_0 = 0;
    public static final int SHARE_TYPE_1 = 1;
    public static final int SHARE_TYPE_2 = 2;
    public static final int SHARE_TYPE_3 = 3;
    public static final int SHARE_TYPE_4 = 4;
    public static final int SHARE_TYPE_6 = 6;
    public static final int SHARE_TYPE_7 = 7;
    public static final int SHARE_TYPE_8 = 8;
    public static final int SHARE_TYPE_9 = 9;
    public static final int SHARE_TYPE_10 = 10;
    public static final int SHARE_TYPE_11 = 11;
    public static final int SHARE_TYPE_12 = 12;
    public static final int SHARE_TYPE_13 = 13;
    /**
     * Every handler in this document passes this value to startActivityForResult, so one
     * onActivityResult check for 256 picks up the return from any of them.
     */
    public static final int REQUEST_CODE = 256;
    /**
     * This is static and not synchronized: one value is shared by every handler and caller. It
     * holds only for the most recent createShareHandler call and the share call that follows it.
     */
    public static boolean sharingEnabled = true;

    /**
     * Returns null for any type without a case, such as SHARE_TYPE_0, 5 or a negative number. It
     * also returns null when a handler constructor throws, so callers must check for null before
     * calling share.
     */
    public static ShareHandler createShareHandler(int shareType){
        ShareHandler shareHandler = null;
        // reset here; handlers clear it when their share attempt fails
        sharingEnabled = true;

        // For example, createShareHandler(13) hits the SHARE_TYPE_13 case and returns a new
        // ShareChooser. createShareHandler(0) matches no case and returns the initial null.
        switch (shareType){
            case SHARE_TYPE_1:
                try{
                    // Each case builds a new instance, so no handler object is reused between
                    // calls.
                    shareHandler = new FacebookShareHandler();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_2:
                try{
                    shareHandler = new ShareMultipleToApp();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_3:
                try{
                    shareHandler = new SendSmsIntent();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_4:
                try{
                    shareHandler = new ShareToAppE();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_6:
                try{
                    shareHandler = new TextShareHandler();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_7:
                try{
                    shareHandler = new ShareToAppF();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_8:
                try{
                    shareHandler = new ShareToAppJ();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_9:
                try{
                    shareHandler = new ShareToAppD();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_10:
                try{
                    shareHandler = new MessagingShareHandler();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_11:
                try{
                    shareHandler = new ShareToAppG();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_12:
                try{
                    shareHandler = new ShareToAppH();
                }catch (Exception ex){
                    return null;
                }
                break;
            case SHARE_TYPE_13:
                try{
                    shareHandler = new ShareChooser();
                }catch (Exception ex){
                    return null;
                }
                break;
        }

        return shareHandler;
    }
}
