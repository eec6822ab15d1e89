package com.callelia.fitness.push.remote.dto;

public class PushInfoDto {
}
