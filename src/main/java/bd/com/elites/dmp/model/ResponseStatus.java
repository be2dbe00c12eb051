/*
 * Holds a numeric code with a message and detail text; DataLoadTask passes a value of this type to
 * HomeActivity when a division lookup finishes.
 */
package bd.com.elites.dmp.model;

public class ResponseStatus {
	int code;
	String message;
	String detail;

	public ResponseStatus(int code, String message, String detail) {
		this.setCode(code);
		this.setMessage(message);
		this.setDetail(detail);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
}
