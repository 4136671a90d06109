// Stand-in for the customer-service SDK's image-loader hook (the loader type Unicorn.config takes).
// The app's loader implements it; with no chat screen the stand-in never asks it for an image.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
