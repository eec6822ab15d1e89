/*
 * Parses the challenge page response by hand rather than binding it directly. A missing or empty
 * myChallengListDto becomes null, and a nested winnerInfoDto is forced to null when its key is
 * absent. hasHistory is read separately from the top-level object.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;

public class MyChallengePageDto implements Serializable {

    private MyChallengerDto myChallengListDto;

    private int hasHistory;

    public MyChallengerDto getMyChallengListDto() {
        return myChallengListDto;
    }

    public void setMyChallengListDto(MyChallengerDto myChallengListDto) {
        this.myChallengListDto = myChallengListDto;
    }

    public int getHasHistory() {
        return hasHistory;
    }

    public void setHasHistory(int hasHistory) {
        this.hasHistory = hasHistory;
    }

    public static MyChallengePageDto parse(String jsonString) {
        MyChallengePageDto dto = new MyChallengePageDto();
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        if (jsonObject.containsKey("myChallengListDto")) {
            String myChallengListJsonString = jsonObject.getString("myChallengListDto");
            // getString returns the nested object's JSON text, and an empty string is treated the
            // same as no challenge.
            if (StringUtils.isEmpty(myChallengListJsonString)) {
                dto.setMyChallengListDto(null);
            } else {

                // This untyped parse is used only to test whether the winnerInfoDto key is
                // present. The typed object comes from the separate parse on the next line.
                JSONObject object = JSONObject.parseObject(myChallengListJsonString);

                MyChallengerDto myChallengerDto = JSONObject.parseObject(myChallengListJsonString, MyChallengerDto.class);
                // Forcing null here makes winnerInfoDto null whenever the key is absent, whatever
                // value the bound MyChallengerDto held.
                if (!object.containsKey("winnerInfoDto"))
                    myChallengerDto.setWinnerInfoDto(null);
                dto.setMyChallengListDto(myChallengerDto);

            }
        } else {
            dto.setMyChallengListDto(null);

        }
        // getIntValue returns 0 when hasHistory is missing.
        dto.setHasHistory(jsonObject.getIntValue("hasHistory"));

        return dto;
    }
}
