package wyd.ds.statistics;

/**
 * The statistics calls that the native game makes, each with one JSON string.
 */
public interface WydStatisticsInterface {
	void initSDK(String paramString);
	void startLevel(String arg);
	void failLevel(String arg);
	void finishLevel(String paramString);
	void pay(String paramString);
	void buy(String paramString);
	void use(String paramString);
	void active(String arg);
	void otherMethod(String arg);
	void onEvent(String paramString);
}
