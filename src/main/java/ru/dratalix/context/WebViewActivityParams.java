/*
 * Holds the settings for showing a web page: caption, file name, optional base URL and a
 * JavaScript-interface flag. The two-argument constructor leaves baseUrl null and the flag off.
 */
package ru.dratalix.context;

public class WebViewActivityParams {
	public String caption;
	public String fileName;
	public String baseUrl;
	public boolean enableJSInterface;
	
	public WebViewActivityParams(String caption, String fileName, String baseUrl, boolean enableJSInterface) {
		this.caption = caption;
		this.fileName = fileName;
		this.baseUrl = baseUrl;
		this.enableJSInterface = enableJSInterface;
	}
	
	public WebViewActivityParams(String caption, String fileName) {
		this.caption = caption;
		this.fileName = fileName;
		this.baseUrl = null;
		this.enableJSInterface = false;
	}
}
