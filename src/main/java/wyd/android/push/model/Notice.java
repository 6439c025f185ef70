/*
 * Plain holder for one scheduled notice: its name, time window, count and interval thresholds,
 * plus a Filter and a Message. Both nested objects are created up front, so getFilter and
 * getMessage return non-null unless a setter is given null. The setters store the given reference,
 * so later changes through that reference show up here.
 */
package wyd.android.push.model;

public class Notice {
	
    private int endTime = 0;    	// 终止时刻
    private Filter filter = new Filter();    	// 终端筛选
    private int interval = 0;    	// 频率阈值
    private Message message = new Message();    	// 消息结构
    private String name = "";   	// 任务名称
    private int startTime = 0;    	// 开始时刻
    private int times = 0;    		// 次数阈值
    
    public int getEndTime() {
		return endTime;
	}
	public Filter getFilter() {
		return filter;
	}
	public int getInterval() {
		return interval;
	}
	public Message getMessage() {
		return message;
	}
	public String getName() {
		return name;
	}
	public int getStartTime() {
		return startTime;
	}
	public int getTimes() {
		return times;
	}
	
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}
	public void setFilter(Filter filter) {
		this.filter = filter;
	}
	public void setInterval(int interval) {
		this.interval = interval;
	}
	public void setMessage(Message message) {
		this.message = message;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}
	public void setTimes(int times) {
		this.times = times;
	}
}
