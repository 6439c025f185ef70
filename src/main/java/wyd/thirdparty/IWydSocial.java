/*
 * Declares the operations a social-network SDK bridge must supply, each taking its arguments as
 * one JSON string and returning nothing; the native object address given at construction goes to
 * the extender base.
 */
package wyd.thirdparty;

import wyd.adapter.WydExtenderBase;

public abstract class IWydSocial extends WydExtenderBase

{
    public IWydSocial(long cppObjectAddress)
    {
        super(cppObjectAddress);
    }
    /**
        @brief This fuction is used to initialize the third sdk which the subclass want to use!!
    */
    public abstract void initSDK(String jsonParams);

    public abstract void login(String jsonParams);

    public abstract void logout(String jsonParams);

    public abstract void getUserInfo(String jsonParams);

    public abstract void getTokenInfo(String jsonParams);

    public abstract void share(String jsonParams);

    public abstract void getFriends(String jsonParams);

    public abstract void invite(String jsonParams);

    public abstract void getFollowers(String jsonParams);

    public abstract void getBilateral(String jsonParams);

    /**
     * Catch-all entry for requests that none of the named operations cover.
     */
    public abstract void others(String jsonParams);
}
