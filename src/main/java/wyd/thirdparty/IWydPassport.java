package wyd.thirdparty;

import wyd.adapter.WydExtenderBase;

/**
 * Base for account and payment adapters; each call takes its arguments as one JSON string.
 */
public abstract class IWydPassport extends WydExtenderBase

{
    public IWydPassport(long cppObjectAddress)
    {
        super(cppObjectAddress);
    }
    /**
        @brief This fuction is used to initialize the third sdk which the subclass want to use!!
    */
    public abstract void initSDK(String jsonParams);

    public abstract void startPurchase(String jsonParams);

    public abstract void appVersionUpdate(String jsonParams);

    public abstract void logout(String jsonParams);

    public abstract void login(String jsonParams);

    public abstract void enterPlatform(String jsonParams);

    public abstract void isLogin(String jsonParams);

    public abstract void setLoginUin(String jsonParams);

    /**
     * The only member across these interfaces that takes no JSON parameter.
     */
    public abstract String getLoginUin();

    public abstract void others(String jsonParams);
}
