/*
 * Plain holder for terminal filtering criteria: five strings, each starting empty and replaced
 * through its setter.
 */
package wyd.android.push.model;

public class Filter {
	
    /**
     * These fields have package access, so classes in this package can read or write them without
     * going through the accessors.
     */
    String system = "";
    String appName = "";
    String appVersion = "";
    String deviceId = "";
    String platform = "";
    
	public String getAppName() {
		return appName;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getPlatform() {
		return platform;
	}
	public String getSystem() {
		return system;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setSystem(String system) {
		this.system = system;
	}
}
