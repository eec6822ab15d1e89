package com.torvavio.ble;

/**
 * The model that a scale's name and model id stand for. No model table ships with the app: a
 * known id names the model after the device and the id; a device starts disconnected (state 0).
 */
class ModelInfo {
    final String model;
    final int connectionState;
    final String modelId;

    private ModelInfo(String model, int connectionState, String modelId) {
        this.model = model;
        this.connectionState = connectionState;
        this.modelId = modelId;
    }

    static ModelInfo lookup(String deviceName, String modelId) {
        if (modelId == null || modelId.isEmpty()) {
            return new ModelInfo("", 0, null);
        }
        return new ModelInfo(deviceName + "-" + modelId, 0, modelId);
    }
}
