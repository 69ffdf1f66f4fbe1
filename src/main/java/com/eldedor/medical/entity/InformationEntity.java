package com.eldedor.medical.entity;

/**
 * The int fields hold the codes listed in their comments. Nothing here checks that a value is in
 * range.
 */
public class InformationEntity {
	public int meetingID;
	public String name;
	public int sex;//0 男  1 女
	public String unit  ;//工作单位
	public String departments ;//科室
	public int techTitle ;//职称 0 主任 1 副主任 2 住院医师 3 执业医师 4 护士 5 药师 6 技师
	public String address ;//收货地址
	public String email ;
	public int education ;//博士 0 硕士 1 学士 2 大专 3 中专 4
	public int type;//参会类型，参会人员或单项技术
	public int isNeed;//是否需要单项技术证书
	public int invoice;//是否需要发票；
	public String invoiceName;//发票抬头
	public String phoneNum;//联系电话
	/**
	 * All fields are given by position, and there is no no-argument constructor.
	 */
	public InformationEntity(int meetingID, String name, int sex, String unit, String departments, int techTitle,
			String address, String email, int education, int type, int isNeed, int invoice, String invoiceName,
			String phoneNum) {
		super();
		this.meetingID = meetingID;
		this.name = name;
		this.sex = sex;
		this.unit = unit;
		this.departments = departments;
		this.techTitle = techTitle;
		this.address = address;
		this.email = email;
		this.education = education;
		this.type = type;
		this.isNeed = isNeed;
		this.invoice = invoice;
		this.invoiceName = invoiceName;
		this.phoneNum = phoneNum;
	}

}
