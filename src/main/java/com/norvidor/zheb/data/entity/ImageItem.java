/*
 * Serializable image record with id, thumbnail and full paths, plus a selection flag starting
 * false.
 */
package com.norvidor.zheb.data.entity;

import java.io.Serializable;

public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
