// Stand-in for the customer-service SDK's GIF-loader hook (the type of YSFOptions.gifImageLoader).
// The app's loader implements it; with no chat screen the stand-in never asks it for an image.
package com.qiyukf.unicorn.api;

public interface UnicornGifImageLoader {
}
