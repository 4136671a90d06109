/*
 * Public-field image group; count starts at 0 and is not kept in step with imageList.
 */
package com.norvidor.zheb.data.entity;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
