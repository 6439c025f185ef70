package wyd.thirdparty;

import wyd.adapter.WydExtenderBase;

/**
 * Base for advertising adapters; every call takes its arguments as one JSON string, so new
 * parameters need no signature change.
 */
public abstract class IWydAdvertisement extends WydExtenderBase

{
    /**
     * The address is passed unchanged to the base class and ties this object to its native
     * counterpart.
     */
    public IWydAdvertisement(long cppObjectAddress)
    {
        super(cppObjectAddress);
    }
    /**
        @brief This fuction is used to initialize the third sdk which the subclass want to use!!
    */
    public abstract void initSDK(String jsonParams);

    public abstract String getUnitID(String jsonParams);

    public abstract void reduceScore(String jsonParams);

    public abstract void queryScore(String jsonParams);

    public abstract void initWithAdUnitID(String jsonParams);

    public abstract void adShow(String jsonParams);

    public abstract void adHide(String jsonParams);

    public abstract void others(String jsonParams);
}
