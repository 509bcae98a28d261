/*
 * Plain holder for one database entry: an int id and nine strings, a title and eight sections
 * named field1 to field8. Each setter stores its argument as given and each getter returns it,
 * with no checks or copies, so a null passes straight through.
 */
package com.garberia.guandilingqian.dao;

/**
 * One entry of the database: its id, title and eight sections.
 */
public class Entity {
	private int id;
	/**
	 * Every string starts as null until its setter runs, so a getter called first returns null.
	 */
	private String title, field1, field2, field3, field4, field5, field6,
			field7, field8;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getField1() {
		return field1;
	}

	public void setField1(String field1) {
		this.field1 = field1;
	}

	public String getField2() {
		return field2;
	}

	public void setField2(String field2) {
		this.field2 = field2;
	}

	public String getField3() {
		return field3;
	}

	public void setField3(String field3) {
		this.field3 = field3;
	}

	public String getField4() {
		return field4;
	}

	public void setField4(String field4) {
		this.field4 = field4;
	}

	public String getField5() {
		return field5;
	}

	public void setField5(String field5) {
		this.field5 = field5;
	}

	public String getField6() {
		return field6;
	}

	public void setField6(String field6) {
		this.field6 = field6;
	}

	public String getField7() {
		return field7;
	}

	public void setField7(String field7) {
		this.field7 = field7;
	}

	public String getField8() {
		return field8;
	}

	public void setField8(String field8) {
		this.field8 = field8;
	}
}
