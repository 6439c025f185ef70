package wyd.ds.statistics;

/**
 * The statistics calls that the native game makes, each with one JSON string.
 */
public interface WydStatisticsInterface {
	/**
	 * Every call takes its whole argument set as one JSON string, so adding a field changes no
	 * signature.
	 */
	void initSDK(String jsonParams);
	void startLevel(String jsonParams);
	void failLevel(String jsonParams);
	void finishLevel(String jsonParams);
	void pay(String jsonParams);
	void buy(String jsonParams);
	void use(String jsonParams);
	void active(String jsonParams);
	void otherMethod(String jsonParams);
	void onEvent(String jsonParams);
}
