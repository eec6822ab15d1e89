package com.callelia.fitness.util.media;

public class DownloadTask {
}
