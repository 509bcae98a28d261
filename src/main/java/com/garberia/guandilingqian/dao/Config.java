/*
 * Application-wide holder for four integers that any component can read and change through the
 * getters and setters; they start at orId 0, indexId 1, tag 1, size 0.
 */
package com.garberia.guandilingqian.dao;

import android.app.Application;

public class Config extends Application {
	private int orId = 0,
			indexId = 1,
			tag = 1,
			size = 0;

	public int getOrId() {
		return orId;
	}

	public void setOrId(int orId) {
		this.orId = orId;
	}

	public int getIndexId() {
		return indexId;
	}

	public void setIndexId(int indexId) {
		this.indexId = indexId;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
}
