/*
 * Plain holder for one notification's title, content, link and icon. The strings start empty and
 * the icon starts at zero, with one getter and setter per field.
 */
package wyd.android.push.model;

public class Message {
	
    private String content = "";
    private int icon = 0;
    private String link = "";
    private String title = "";
    
	public String getContent() {
		return content;
	}
	public int getIcon() {
		return icon;
	}
	public String getLink() {
		return link;
	}
	public String getTitle() {
		return title;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
