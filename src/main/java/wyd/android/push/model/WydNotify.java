/*
 * Plain holder for one notification batch: a unique ID, a priority, a start and end date and a
 * list of Notice entries. Unlike the other fields, the list starts as null, so a caller of
 * getNoticeList must handle null until setNoticeList has run.
 */
package wyd.android.push.model;

import java.util.List;

public class WydNotify {
	
    private int endDate = 0;    	// 终止日期
    private List<Notice> noticeList = null;    		// 列表
    private int priority = 0; 	// 优先级
    private int startDate = 0;    	// 起始日期
    private String uniqueId = "";    		// 唯一ID

	public int getEndDate() {
		return endDate;
	}
	public List<Notice> getNoticeList() {
		return noticeList;
	}
	public int getPriority() {
		return priority;
	}
	public int getStartDate() {
		return startDate;
	}
	public String getUniqueId() {
		return uniqueId;
	}
    
	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}
	public void setNoticeList(List<Notice> noticeList) {
		this.noticeList = noticeList;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setStartDate(int startDate) {
		this.startDate = startDate;
	}
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
}
