package wyd.thirdparty;

import wyd.adapter.WydExtenderBase;

/**
 * Base for statistics adapters; lifecycle hooks and events all arrive as one JSON string each.
 */
public abstract class IWydDataStatistics extends WydExtenderBase

{
    /**
     * The address is handed to the base class so results can be routed back to the native object.
     */
    public IWydDataStatistics(long cppObjectAddress)
    {
        super(cppObjectAddress);
    }
    /**
        @brief This fuction is used to initialize the third sdk which the subclass want to use!!
    */
    public abstract void initSDK(String jsonParams);

    public abstract void onKill(String jsonParams);

    public abstract void onStart(String jsonParams);

    public abstract void onResume(String jsonParams);

    public abstract void onPause(String jsonParams);

    public abstract void setLatitude(String jsonParams);

    /**
     * One of only two members here that returns a value straight to the caller instead of
     * returning nothing.
     */
    public abstract String getDeviceId(String jsonParams);

    public abstract void onEvent(String jsonParams);

    public abstract void others(String jsonParams);
}
