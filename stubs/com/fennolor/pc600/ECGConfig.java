package com.fennolor.pc600;

// Stands in for the PC-600 SDK's ECG replay settings (its jar is not in the first commit); callers
// only pass it through a callback.
public class ECGConfig {
}
