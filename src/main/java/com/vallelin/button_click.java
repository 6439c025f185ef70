package com.vallelin;

public interface button_click {
	void on_pressed();
}
