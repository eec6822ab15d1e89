/*
 * Wraps a JSON array of partner pairs as PartnerHeroVO entries, each converted by
 * PartnerHeroVO.parse.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PartnerHeroListVO implements Serializable {

	private static final long serialVersionUID = -3277902459171120627L;

	private ArrayList<PartnerHeroVO> partnerHeroDtos;

	public ArrayList<PartnerHeroVO> getPartnerHeroDtos() {
		return partnerHeroDtos;
	}

	public void setPartnerHeroDtos(ArrayList<PartnerHeroVO> partnerHeroDtos) {
		this.partnerHeroDtos = partnerHeroDtos;
	}

	public static PartnerHeroListVO parse(JSONArray jsonArray) {
		PartnerHeroListVO heroListVO = null;
		// The returned object is never null for a non-null array. If an element is not an object,
		// the list is never assigned and getPartnerHeroDtos returns null. A null jsonArray throws
		// NullPointerException outside the try.
		try {
			heroListVO = new PartnerHeroListVO();
			ArrayList<PartnerHeroVO> heroVOs = new ArrayList<PartnerHeroVO>();
			for (int i = 0; i < jsonArray.length(); i++) {
				heroVOs.add(PartnerHeroVO.parse(jsonArray.getJSONObject(i)));
			}
			heroListVO.setPartnerHeroDtos(heroVOs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return heroListVO;
	}

}
