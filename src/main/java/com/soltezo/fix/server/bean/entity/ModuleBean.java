/*
 * Gathers many per-module records into one serializable object. Each private field is a slot
 * holding one nested bean, and a plain getter and setter pair reads or replaces it. The nested
 * static classes at the end are empty subclasses of BaseModuleBean, so their data and behavior
 * come from that base type, while the distinct class names keep most slots apart at compile time.
 * Callers create the holder, fill the slots they need through setters, and read them back through
 * getters; any slot never set stays null.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every slot
 * starts as null. Code that reads a slot must handle null unless it knows a setter filled it. No
 * serialVersionUID is declared, so Java serialization derives one from the class structure,
 * including its instance fields and non-private methods. Adding, removing or retyping a slot or
 * accessor therefore changes that value, and streams written before the change will fail to
 * deserialize. equals and hashCode are not overridden, so two holders with the same contents
 * compare unequal.
 */
public class ModuleBean implements Serializable{
    /**
     * Like the other slots, this one has no initializer and is written only through its setter, so
     * it is null until setLs251600 runs.
     */
    private Ls251600Bean ls251600;
    /**
     * These four slots have an eight-digit suffix instead of six. Each has a nested type of its
     * own, so the compiler rejects a bean meant for one of them in any other slot.
     */
    private  Ls10200001Bean ls10200001;
    private  Ls15100001Bean ls15100001;
    private  Ls20202002Bean ls20202002;
    private  Ls20202001Bean ls20202001;

    /**
     * Moving a slot declaration is harmless because default Java serialization writes object
     * fields sorted by name, not in declaration order. Renaming a slot is not harmless, because
     * serialized data is matched to fields by name and a renamed field comes back null from older
     * streams.
     */
    private  Ls100000Bean ls100000;
    private  Ls101000Bean ls101000;

    /**
     * Each slot in this group has a distinct nested type, so a setter call with the wrong bean
     * class fails at compile time, not at run time.
     */
    private  Ls250000Bean ls250000;
    private  Ls251000Bean ls251000;
    private  Ls252000Bean ls252000;
    private  Ls253000Bean ls253000;

    /**
     * ls302010 and ls302020 are declared here, but their accessors sit far from the ls302000 pair.
     * Look an accessor up by its name rather than by its position in the file.
     */
    private  Ls300000Bean ls300000;
    private  Ls301000Bean ls301000;
    private  Ls302000Bean ls302000;
    private  Ls302010Bean ls302010;
    private  Ls302020Bean ls302020;
    private  Ls303000Bean ls303000;

    private  Ls400000Bean ls400000;

    /**
     * ls612000 and ls615000 are also in the 6xxxxx range but are declared separately further down,
     * so this group is not the full set.
     */
    private  Ls600000Bean ls600000;
    private  Ls601000Bean ls601000;
    private  Ls603000Bean ls603000;
    private  Ls650000Bean ls650000;

    private  Ls102000Bean ls102000;

    private  Ls700000Bean ls700000;
    private  Ls750000Bean ls750000;

    /**
     * This block covers ls150000 through ls153090. ls151010, ls151020, ls151030, ls151050,
     * ls151080, ls153011, ls153021, ls153023 and ls153055 fall in the same numeric range but are
     * declared further down, so a search by number must scan the whole field list.
     */
    private  Ls150000Bean ls150000;
    private  Ls151000Bean ls151000;
    private  Ls152000Bean ls152000;
    private  Ls153000Bean ls153000;
    private  Ls153010Bean ls153010;
    private  Ls153020Bean ls153020;
    private  Ls153030Bean ls153030;
    private  Ls153040Bean ls153040;
    private  Ls153050Bean ls153050;
    private  Ls153060Bean ls153060;
    private  Ls153090Bean ls153090;


    /**
     * ls202050, ls202060, ls202070 and ls202100 are declared below rather than in this block, and
     * ls202100 is typed Ls552100Bean rather than a 202-numbered type.
     */
    private  Ls200000Bean ls200000;
    private  Ls201000Bean ls201000;
    private  Ls202000Bean ls202000;
    private  Ls202010Bean ls202010;
    private  Ls202020Bean ls202020;


    private  Ls202030Bean ls202030;
    private  Ls202040Bean ls202040;

    private  Ls402000Bean ls402000;

    private  Ls450000Bean ls450000;

    private  Ls500000Bean ls500000;

    private  Ls550000Bean ls550000;

    private Ls350000Bean ls350000;

    private Ls151010Bean ls151010;
    private Ls151020Bean ls151020;
    private Ls151030Bean ls151030;

    private Ls202050Bean ls202050;

    /**
     * Each of ls830000 through ls834000 has its own nested type, in contrast to the group further
     * down that shares Ls552100Bean.
     */
    private Ls830000Bean ls830000;
    private Ls831000Bean ls831000;
    private Ls832000Bean ls832000;
    private Ls833000Bean ls833000;
    private Ls834000Bean ls834000;

    private Ls202060Bean ls202060;

    private Ls153011Bean ls153011;

    private Ls254000Bean ls254000;

    private Ls930000Bean ls930000;

    private Ls940000Bean ls940000;

    /**
     * These five slots each have their own nested type. Their getters and setters sit together
     * near the end of the accessor section.
     */
    private Ls950000Bean ls950000;
    private Ls960000Bean ls960000;
    private Ls970000Bean ls970000;
    private Ls980000Bean ls980000;
    private Ls990000Bean ls990000;

    private Ls131000Bean ls131000;

    private Ls713000Bean ls713000;

    private Ls730000Bean ls730000;

    private Ls170000Bean ls170000;
    private Ls171000Bean ls171000;
    private Ls172000Bean ls172000;
    private Ls173000Bean ls173000;
    private Ls880000Bean ls880000;

    private Ls920000Bean ls920000;

    private Ls140000Bean ls140000;

    private Ls270000Bean ls270000;

    private Ls401000Bean ls401000;

    private Ls180000Bean ls180000;

    /**
     * The slots are declared in the order 120000, 122000, 121000; as noted above, declaration
     * order has no effect on access or on the serialized form.
     */
    private Ls120000Bean ls120000;
    private Ls122000Bean ls122000;
    private Ls121000Bean ls121000;

    private Ls191000Bean ls191000;
    private Ls190000Bean ls190000;

    private Ls202070Bean ls202070;

    private Ls132000Bean ls132000;

    private Ls612000Bean ls612000;

    private Ls891000Bean ls891000;

    private Ls161000Bean ls161000;

    private Ls551000Bean ls551000;

    /**
     * The field is named ls231000 but typed Ls230000Bean, and its accessors are getLs231000 and
     * setLs231000. A caller holding an Ls230000Bean reaches it under the 231000 name, and no slot
     * named ls230000 exists.
     */
    private Ls230000Bean ls231000;

    private Ls220000Bean ls220000;

    private Ls164000Bean ls164000;

    private Ls232000Bean ls232000;

    private Ls405000Bean ls405000;

    private Ls615000Bean ls615000;

    /**
     * These three slots and ls892000, ls894100, ls895100, ls895200, ls896100 through ls896500 and
     * ls897100 each carry their own type, even where the names differ only in one digit.
     */
    private Ls893100Bean ls893100;
    private Ls893200Bean ls893200;
    private Ls893300Bean ls893300;

    private Ls892000Bean ls892000;

    private Ls897100Bean ls897100;

    private Ls153055Bean ls153055;

    private Ls895100Bean ls895100;
    private Ls895200Bean ls895200;

    private Ls661100Bean ls661100;
    private Ls663100Bean ls663100;
    private Ls663200Bean ls663200;

    private Ls665000Bean ls665000;

    private Ls155010Bean ls155010;
    private Ls155020Bean ls155020;

    private Ls670010Bean ls670010;

    private Ls670050Bean ls670050;

    private Ls151050Bean ls151050;

    private Ls664100Bean ls664100;

    /**
     * ls125400 is declared before ls125100, and ls125800 appears much later. Their accessors are
     * likewise scattered.
     */
    private Ls125400Bean ls125400;
    private Ls125100Bean ls125100;

    /**
     * This accessor pair comes before the field it uses. Java resolves field names inside method
     * bodies regardless of where the field is declared, so this placement changes nothing at run
     * time.
     */
    public Ls661200Bean getLs661200() {
        return ls661200;
    }

    /**
     * Stores the given reference as is. Passing null clears the slot, and no check is made on the
     * value.
     */
    public void setLs661200(Ls661200Bean ls661200) {
        this.ls661200 = ls661200;
    }

    /**
     * The field behind getLs661200 and setLs661200 above. It starts null like every other slot.
     */
    private Ls661200Bean ls661200;

    private Ls367000Bean ls367000;

    private Ls894100Bean ls894100;

    private Ls482000Bean ls482000;

    private Ls241000Bean ls241000;
    private Ls240000Bean ls240000;

    private Ls896100Bean ls896100;
    private Ls896200Bean ls896200;

    private Ls896300Bean ls896300;

    private Ls896400Bean ls896400;

    private Ls896500Bean ls896500;

    private Ls740000Bean ls740000;

    private Ls125800Bean ls125800;

    private Ls900000Bean ls900000;

    private Ls941000Bean ls941000;

    private Ls530000Bean ls530000;

    /**
     * From here on, many slots share Ls552100Bean as their type, whatever their names say, so the
     * compiler accepts the same bean class in any of them. One instance can be stored in several
     * of these slots. Java serialization writes such a shared object once and restores all those
     * slots pointing at one copy, so a change made through one getter then shows through the
     * others.
     */
    private Ls552100Bean ls552100;
    private Ls552100Bean ls558100;
    private Ls552100Bean ls558200;
    private Ls552100Bean ls558300;
    private Ls552100Bean ls559100;

    /**
     * ls557000 uses the shared Ls552100Bean type too; a slot's name does not tell you its type
     * here.
     */
    private Ls552100Bean ls557000;

    /**
     * ls552000 has no nested type of its own and holds an Ls552100Bean. Its accessors take and
     * return that type.
     */
    private Ls552100Bean ls552000;

    private Ls552100Bean ls551100;
    private Ls552100Bean ls551200;

    private Ls552100Bean ls551600;
    private Ls552100Bean ls551500;

    /**
     * Unlike ls151010 through ls151050, which each have their own type, ls151080 holds the shared
     * Ls552100Bean.
     */
    private Ls552100Bean ls151080;

    /**
     * ls202100 breaks from the 2020xx slots above, which each have a dedicated type, by holding
     * Ls552100Bean.
     */
    private Ls552100Bean ls202100;

    /**
     * ls122100 also holds Ls552100Bean rather than a 122-numbered type such as Ls122000Bean.
     */
    private Ls552100Bean ls122100;

    /**
     * Returns the ls153023 slot, typed Ls552100Bean. The field is declared just below these
     * accessors, which is legal because method bodies can use fields declared later.
     */
    public Ls552100Bean getLs153023() {
        return ls153023;
    }

    /**
     * Overwrites the slot without comparing it to the old value, so a second call silently
     * replaces the first bean.
     */
    public void setLs153023(Ls552100Bean ls153023) {
        this.ls153023 = ls153023;
    }

    /**
     * Returns null until setLs153021 has been called, because the field has no initializer.
     */
    public Ls552100Bean getLs153021() {
        return ls153021;
    }

    public void setLs153021(Ls552100Bean ls153021) {
        this.ls153021 = ls153021;
    }

    /**
     * These three slots all share the Ls552100Bean type with the 55xxxx group, so any of them can
     * hold a bean set into another.
     */
    private Ls552100Bean ls153021;
    private Ls552100Bean ls153023;
    private Ls552100Bean ls551810;

    /**
     * Returns the exact reference held, not a copy. Changes made to the returned bean change the
     * state this holder carries.
     */
    public Ls552100Bean getLs551810() {
        return ls551810;
    }

    public void setLs551810(Ls552100Bean ls551810) {
        this.ls551810 = ls551810;
    }

    /**
     * The ls558300 accessors are placed here, apart from those of ls558100 and ls558200 further
     * down, though all three fields were declared together.
     */
    public Ls552100Bean getLs558300() {
        return ls558300;
    }

    public void setLs558300(Ls552100Bean ls558300) {
        this.ls558300 = ls558300;
    }

    /**
     * Returns the shared-type bean stored for ls122100, or null when no setter has run.
     */
    public Ls552100Bean getLs122100() {
        return ls122100;
    }

    public void setLs122100(Ls552100Bean ls122100) {
        this.ls122100 = ls122100;
    }

    public Ls552100Bean getLs202100() {
        return ls202100;
    }

    public void setLs202100(Ls552100Bean ls202100) {
        this.ls202100 = ls202100;
    }

    /**
     * The type is Ls552100Bean, so a caller expecting an Ls151080Bean-like class will find none.
     */
    public Ls552100Bean getLs151080() {
        return ls151080;
    }

    public void setLs151080(Ls552100Bean ls151080) {
        this.ls151080 = ls151080;
    }

    public Ls552100Bean getLs551500() {
        return ls551500;
    }

    public void setLs551500(Ls552100Bean ls551500) {
        this.ls551500 = ls551500;
    }

    public Ls552100Bean getLs551600() {
        return ls551600;
    }

    public void setLs551600(Ls552100Bean ls551600) {
        this.ls551600 = ls551600;
    }


    public Ls552100Bean getLs551200() {
        return ls551200;
    }

    public void setLs551200(Ls552100Bean ls551200) {
        this.ls551200 = ls551200;
    }

    public Ls552100Bean getLs551100() {
        return ls551100;
    }

    public void setLs551100(Ls552100Bean ls551100) {
        this.ls551100 = ls551100;
    }


    /**
     * Returns the ls552000 slot. Its type is Ls552100Bean, the same as the ls552100 slot whose
     * getter is below.
     */
    public Ls552100Bean getLs552000() {
        return ls552000;
    }

    public void setLs552000(Ls552100Bean ls552000) {
        this.ls552000 = ls552000;
    }

    public Ls552100Bean getLs557000() {
        return ls557000;
    }

    public void setLs557000(Ls552100Bean ls557000) {
        this.ls557000 = ls557000;
    }

    public Ls552100Bean getLs559100() {
        return ls559100;
    }

    public void setLs559100(Ls552100Bean ls559100) {
        this.ls559100 = ls559100;
    }

    public Ls552100Bean getLs558200() {
        return ls558200;
    }

    public void setLs558200(Ls552100Bean ls558200) {
        this.ls558200 = ls558200;
    }

    public Ls552100Bean getLs558100() {
        return ls558100;
    }

    public void setLs558100(Ls552100Bean ls558100) {
        this.ls558100 = ls558100;
    }

    /**
     * This slot's name matches the shared type that the other Ls552100Bean-typed slots borrow.
     */
    public Ls552100Bean getLs552100() {
        return ls552100;
    }

    /**
     * Any Ls552100Bean instance is accepted, including one already stored in another shared-type
     * slot.
     */
    public void setLs552100(Ls552100Bean ls552100) {
        this.ls552100 = ls552100;
    }

    public Ls251600Bean getLs251600() {
        return ls251600;
    }

    public void setLs251600(Ls251600Bean ls251600) {
        this.ls251600 = ls251600;
    }




    /**
     * Hands back the held reference directly; the caller and this holder then share one object.
     */
    public Ls530000Bean getLs530000() {
        return ls530000;
    }

    /**
     * A null argument simply empties the slot; later reads return null.
     */
    public void setLs530000(Ls530000Bean ls530000) {
        this.ls530000 = ls530000;
    }

    public Ls900000Bean getLs900000() {
        return ls900000;
    }

    public void setLs900000(Ls900000Bean ls900000) {
        this.ls900000 = ls900000;
    }


    public Ls941000Bean getLs941000() {
        return ls941000;
    }

    public void setLs941000(Ls941000Bean ls941000) {
        this.ls941000 = ls941000;
    }

    public Ls125800Bean getLs125800() {
        return ls125800;
    }

    public void setLs125800(Ls125800Bean ls125800) {
        this.ls125800 = ls125800;
    }

    public Ls740000Bean getLs740000() {
        return ls740000;
    }

    public void setLs740000(Ls740000Bean ls740000) {
        this.ls740000 = ls740000;
    }

    public Ls896500Bean getLs896500() {
        return ls896500;
    }

    public void setLs896500(Ls896500Bean ls896500) {
        this.ls896500 = ls896500;
    }

    public Ls896400Bean getLs896400() {
        return ls896400;
    }

    public void setLs896400(Ls896400Bean ls896400) {
        this.ls896400 = ls896400;
    }

    public Ls896300Bean getLs896300() {
        return ls896300;
    }

    public void setLs896300(Ls896300Bean ls896300) {
        this.ls896300 = ls896300;
    }

    public Ls896200Bean getLs896200() {
        return ls896200;
    }

    public void setLs896200(Ls896200Bean ls896200) {
        this.ls896200 = ls896200;
    }

    public Ls896100Bean getLs896100() {
        return ls896100;
    }

    public void setLs896100(Ls896100Bean ls896100) {
        this.ls896100 = ls896100;
    }

    public Ls240000Bean getLs240000() {
        return ls240000;
    }

    public void setLs240000(Ls240000Bean ls240000) {
        this.ls240000 = ls240000;
    }

    public Ls241000Bean getLs241000() {
        return ls241000;
    }

    public void setLs241000(Ls241000Bean ls241000) {
        this.ls241000 = ls241000;
    }

    public Ls482000Bean getLs482000() {
        return ls482000;
    }

    public void setLs482000(Ls482000Bean ls482000) {
        this.ls482000 = ls482000;
    }

    public Ls894100Bean getLs894100() {
        return ls894100;
    }

    public void setLs894100(Ls894100Bean ls894100) {
        this.ls894100 = ls894100;
    }

    public Ls367000Bean getLs367000() {
        return ls367000;
    }

    public void setLs367000(Ls367000Bean ls367000) {
        this.ls367000 = ls367000;
    }

    public Ls125100Bean getLs125100() {
        return ls125100;
    }

    public void setLs125100(Ls125100Bean ls125100) {
        this.ls125100 = ls125100;
    }

    public Ls125400Bean getLs125400() {
        return ls125400;
    }

    public void setLs125400(Ls125400Bean ls125400) {
        this.ls125400 = ls125400;
    }

    public Ls664100Bean getLs664100() {
        return ls664100;
    }

    public void setLs664100(Ls664100Bean ls664100) {
        this.ls664100 = ls664100;
    }

    public Ls151050Bean getLs151050() {
        return ls151050;
    }

    public void setLs151050(Ls151050Bean ls151050) {
        this.ls151050 = ls151050;
    }

    public Ls670050Bean getLs670050() {
        return ls670050;
    }

    public void setLs670050(Ls670050Bean ls670050) {
        this.ls670050 = ls670050;
    }

    public Ls155010Bean getLs155010() {
        return ls155010;
    }

    public void setLs155010(Ls155010Bean ls155010) {
        this.ls155010 = ls155010;
    }

    public Ls155020Bean getLs155020() {
        return ls155020;
    }

    public void setLs155020(Ls155020Bean ls155020) {
        this.ls155020 = ls155020;
    }

    public Ls670010Bean getLs670010() {
        return ls670010;
    }

    public void setLs670010(Ls670010Bean ls670010) {
        this.ls670010 = ls670010;
    }

    public Ls661100Bean getLs661100() {
        return ls661100;
    }

    public void setLs661100(Ls661100Bean ls661100) {
        this.ls661100 = ls661100;
    }

    public Ls663100Bean getLs663100() {
        return ls663100;
    }

    public void setLs663100(Ls663100Bean ls663100) {
        this.ls663100 = ls663100;
    }

    public Ls663200Bean getLs663200() {
        return ls663200;
    }

    public void setLs663200(Ls663200Bean ls663200) {
        this.ls663200 = ls663200;
    }

    public Ls665000Bean getLs665000() {
        return ls665000;
    }

    public void setLs665000(Ls665000Bean ls665000) {
        this.ls665000 = ls665000;
    }

    public Ls153055Bean getLs153055() {
        return ls153055;
    }

    public void setLs153055(Ls153055Bean ls153055) {
        this.ls153055 = ls153055;
    }

    public Ls895100Bean getLs895100() {
        return ls895100;
    }

    public void setLs895100(Ls895100Bean ls895100) {
        this.ls895100 = ls895100;
    }

    public Ls895200Bean getLs895200() {
        return ls895200;
    }

    public void setLs895200(Ls895200Bean ls895200) {
        this.ls895200 = ls895200;
    }

    public Ls893100Bean getLs893100() {
        return ls893100;
    }

    public void setLs893100(Ls893100Bean ls893100) {
        this.ls893100 = ls893100;
    }

    public Ls893200Bean getLs893200() {
        return ls893200;
    }

    public void setLs893200(Ls893200Bean ls893200) {
        this.ls893200 = ls893200;
    }

    public Ls893300Bean getLs893300() {
        return ls893300;
    }

    public void setLs893300(Ls893300Bean ls893300) {
        this.ls893300 = ls893300;
    }

    public Ls892000Bean getLs892000() {
        return ls892000;
    }

    public void setLs892000(Ls892000Bean ls892000) {
        this.ls892000 = ls892000;
    }

    public Ls897100Bean getLs897100() {
        return ls897100;
    }

    public void setLs897100(Ls897100Bean ls897100) {
        this.ls897100 = ls897100;
    }

    public Ls615000Bean getLs615000() {
        return ls615000;
    }

    public void setLs615000(Ls615000Bean ls615000) {
        this.ls615000 = ls615000;
    }

    public Ls405000Bean getLs405000() {
        return ls405000;
    }

    public void setLs405000(Ls405000Bean ls405000) {
        this.ls405000 = ls405000;
    }

    public Ls232000Bean getLs232000() {
        return ls232000;
    }

    public void setLs232000(Ls232000Bean ls232000) {
        this.ls232000 = ls232000;
    }

    public Ls220000Bean getLs220000() {
        return ls220000;
    }

    public void setLs220000(Ls220000Bean ls220000) {
        this.ls220000 = ls220000;
    }

    public Ls164000Bean getLs164000() {
        return ls164000;
    }

    public void setLs164000(Ls164000Bean ls164000) {
        this.ls164000 = ls164000;
    }

    /**
     * Returns the Ls230000Bean kept under the ls231000 name.
     */
    public Ls230000Bean getLs231000() {
        return ls231000;
    }

    /**
     * Takes an Ls230000Bean even though the method name carries 231000, which keeps the call site
     * consistent with the field name rather than the type name.
     */
    public void setLs231000(Ls230000Bean ls231000) {
        this.ls231000 = ls231000;
    }

    public Ls551000Bean getLs551000() {
        return ls551000;
    }

    public void setLs551000(Ls551000Bean ls551000) {
        this.ls551000 = ls551000;
    }

    public Ls161000Bean getLs161000() {
        return ls161000;
    }

    public void setLs161000(Ls161000Bean ls161000) {
        this.ls161000 = ls161000;
    }

    public Ls612000Bean getLs612000() {
        return ls612000;
    }

    public void setLs612000(Ls612000Bean ls612000) {
        this.ls612000 = ls612000;
    }

    public Ls891000Bean getLs891000() {
        return ls891000;
    }

    public void setLs891000(Ls891000Bean ls891000) {
        this.ls891000 = ls891000;
    }

    public Ls190000Bean getLs190000() {
        return ls190000;
    }

    public void setLs190000(Ls190000Bean ls190000) {
        this.ls190000 = ls190000;
    }

    public Ls191000Bean getLs191000() {
        return ls191000;
    }

    public void setLs191000(Ls191000Bean ls191000) {
        this.ls191000 = ls191000;
    }

    public Ls202070Bean getLs202070() {
        return ls202070;
    }

    public void setLs202070(Ls202070Bean ls202070) {
        this.ls202070 = ls202070;
    }

    public Ls132000Bean getLs132000() {
        return ls132000;
    }

    public void setLs132000(Ls132000Bean ls132000) {
        this.ls132000 = ls132000;
    }

    public Ls120000Bean getLs120000() {
        return ls120000;
    }

    public void setLs120000(Ls120000Bean ls120000) {
        this.ls120000 = ls120000;
    }

    public Ls122000Bean getLs122000() {
        return ls122000;
    }

    public void setLs122000(Ls122000Bean ls122000) {
        this.ls122000 = ls122000;
    }

    public Ls121000Bean getLs121000() {
        return ls121000;
    }

    public void setLs121000(Ls121000Bean ls121000) {
        this.ls121000 = ls121000;
    }

    public Ls180000Bean getLs180000() {
        return ls180000;
    }

    public void setLs180000(Ls180000Bean ls180000) {
        this.ls180000 = ls180000;
    }

    public Ls401000Bean getLs401000() {
        return ls401000;
    }

    public void setLs401000(Ls401000Bean ls401000) {
        this.ls401000 = ls401000;
    }

    public Ls402000Bean getLs402000() {
        return ls402000;
    }

    public void setLs402000(Ls402000Bean ls402000) {
        this.ls402000 = ls402000;
    }

    public Ls270000Bean getLs270000() {
        return ls270000;
    }

    public void setLs270000(Ls270000Bean ls270000) {
        this.ls270000 = ls270000;
    }

    public Ls140000Bean getLs140000() {
        return ls140000;
    }

    public void setLs140000(Ls140000Bean ls140000) {
        this.ls140000 = ls140000;
    }

    public Ls920000Bean getLs920000() {
        return ls920000;
    }

    public void setLs920000(Ls920000Bean ls920000) {
        this.ls920000 = ls920000;
    }

    public Ls880000Bean getLs880000() {
        return ls880000;
    }

    public void setLs880000(Ls880000Bean ls880000) {
        this.ls880000 = ls880000;
    }

    public Ls713000Bean getLs713000() {
        return ls713000;
    }

    public void setLs713000(Ls713000Bean ls713000) {
        this.ls713000 = ls713000;
    }

    public Ls131000Bean getLs131000() {
        return ls131000;
    }

    public void setLs131000(Ls131000Bean ls131000) {
        this.ls131000 = ls131000;
    }

    public Ls930000Bean getLs930000() {
        return ls930000;
    }

    public void setLs930000(Ls930000Bean ls930000) {
        this.ls930000 = ls930000;
    }

    public Ls254000Bean getLs254000() {
        return ls254000;
    }

    public void setLs254000(Ls254000Bean ls254000) {
        this.ls254000 = ls254000;
    }

    public Ls153011Bean getLs153011() {
        return ls153011;
    }

    public void setLs153011(Ls153011Bean ls153011) {
        this.ls153011 = ls153011;
    }

    public Ls202060Bean getLs202060() {
        return ls202060;
    }

    public void setLs202060(Ls202060Bean ls202060) {
        this.ls202060 = ls202060;
    }

    public Ls830000Bean getLs830000() {
        return ls830000;
    }

    public void setLs830000(Ls830000Bean ls830000) {
        this.ls830000 = ls830000;
    }

    public Ls831000Bean getLs831000() {
        return ls831000;
    }

    public void setLs831000(Ls831000Bean ls831000) {
        this.ls831000 = ls831000;
    }

    public Ls832000Bean getLs832000() {
        return ls832000;
    }

    public void setLs832000(Ls832000Bean ls832000) {
        this.ls832000 = ls832000;
    }

    public Ls833000Bean getLs833000() {
        return ls833000;
    }

    public void setLs833000(Ls833000Bean ls833000) {
        this.ls833000 = ls833000;
    }

    public Ls834000Bean getLs834000() {
        return ls834000;
    }

    public void setLs834000(Ls834000Bean ls834000) {
        this.ls834000 = ls834000;
    }

    public Ls202050Bean getLs202050() {
        return ls202050;
    }

    public void setLs202050(Ls202050Bean ls202050) {
        this.ls202050 = ls202050;
    }

    public Ls730000Bean getLs730000() {
        return ls730000;
    }

    public void setLs730000(Ls730000Bean ls730000) {
        this.ls730000 = ls730000;
    }

    public Ls173000Bean getLs173000() {
        return ls173000;
    }

    public void setLs173000(Ls173000Bean ls173000) {
        this.ls173000 = ls173000;
    }

    public Ls151020Bean getLs151020() {
        return ls151020;
    }

    public void setLs151020(Ls151020Bean ls151020) {
        this.ls151020 = ls151020;
    }

    public Ls151010Bean getLs151010() {
        return ls151010;
    }

    public void setLs151010(Ls151010Bean ls151010) {
        this.ls151010 = ls151010;
    }

    public Ls151030Bean getLs151030() {
        return ls151030;
    }

    public void setLs151030(Ls151030Bean ls151030) {
        this.ls151030 = ls151030;
    }

    public Ls153060Bean getLs153060() {
        return ls153060;
    }

    public void setLs153060(Ls153060Bean ls153060) {
        this.ls153060 = ls153060;
    }

    public Ls153050Bean getLs153050() {
        return ls153050;
    }

    public void setLs153050(Ls153050Bean ls153050) {
        this.ls153050 = ls153050;
    }

    public Ls153090Bean getLs153090() {
        return ls153090;
    }

    public void setLs153090(Ls153090Bean ls153090) {
        this.ls153090 = ls153090;
    }

    public Ls940000Bean getLs940000() {
        return ls940000;
    }

    public void setLs940000(Ls940000Bean ls940000) {
        this.ls940000 = ls940000;
    }

    public Ls303000Bean getLs303000() {
        return ls303000;
    }

    public void setLs303000(Ls303000Bean ls303000) {
        this.ls303000 = ls303000;
    }

    public Ls600000Bean getLs600000() {
        return ls600000;
    }

    public void setLs600000(Ls600000Bean ls600000) {
        this.ls600000 = ls600000;
    }

    public Ls603000Bean getLs603000() {
        return ls603000;
    }

    public void setLs603000(Ls603000Bean ls603000) {
        this.ls603000 = ls603000;
    }

    public Ls153040Bean getLs153040() {
        return ls153040;
    }

    public void setLs153040(Ls153040Bean ls153040) {
        this.ls153040 = ls153040;
    }

    public Ls601000Bean getLs601000() {
        return ls601000;
    }

    public void setLs601000(Ls601000Bean ls601000) {
        this.ls601000 = ls601000;
    }

    public Ls750000Bean getLs750000() {
        return ls750000;
    }

    public void setLs750000(Ls750000Bean ls750000) {
        this.ls750000 = ls750000;
    }

    /**
     * The setter for this slot is not next to it; it appears further down, just before
     * getLs15100001.
     */
    public Ls10200001Bean getLs10200001() {
        return ls10200001;
    }

    /**
     * Returns null unless setLs100000 stored a bean earlier.
     */
    public Ls100000Bean getLs100000() {
        return ls100000;
    }

    public void setLs100000(Ls100000Bean ls100000) {
        this.ls100000 = ls100000;
    }

    public Ls102000Bean getLs102000() {
        return ls102000;
    }

    public void setLs102000(Ls102000Bean ls102000) {
        this.ls102000 = ls102000;
    }

    public Ls101000Bean getLs101000() {
        return ls101000;
    }

    public void setLs101000(Ls101000Bean ls101000) {
        this.ls101000 = ls101000;
    }

    public Ls150000Bean getLs150000() {
        return ls150000;
    }

    public void setLs150000(Ls150000Bean ls150000) {
        this.ls150000 = ls150000;
    }

    public Ls151000Bean getLs151000() {
        return ls151000;
    }

    public void setLs151000(Ls151000Bean ls151000) {
        this.ls151000 = ls151000;
    }

    public Ls152000Bean getLs152000() {
        return ls152000;
    }

    public void setLs152000(Ls152000Bean ls152000) {
        this.ls152000 = ls152000;
    }

    public Ls153000Bean getLs153000() {
        return ls153000;
    }

    public void setLs153000(Ls153000Bean ls153000) {
        this.ls153000 = ls153000;
    }

    public Ls153010Bean getLs153010() {
        return ls153010;
    }

    public void setLs153010(Ls153010Bean ls153010) {
        this.ls153010 = ls153010;
    }

    public Ls153020Bean getLs153020() {
        return ls153020;
    }

    public void setLs153020(Ls153020Bean ls153020) {
        this.ls153020 = ls153020;
    }

    public Ls153030Bean getLs153030() {
        return ls153030;
    }

    public void setLs153030(Ls153030Bean ls153030) {
        this.ls153030 = ls153030;
    }

    public Ls200000Bean getLs200000() {
        return ls200000;
    }

    public void setLs200000(Ls200000Bean ls200000) {
        this.ls200000 = ls200000;
    }

    public Ls201000Bean getLs201000() {
        return ls201000;
    }

    public void setLs201000(Ls201000Bean ls201000) {
        this.ls201000 = ls201000;
    }

    public Ls202000Bean getLs202000() {
        return ls202000;
    }

    public void setLs202000(Ls202000Bean ls202000) {
        this.ls202000 = ls202000;
    }

    public Ls202010Bean getLs202010() {
        return ls202010;
    }

    public void setLs202010(Ls202010Bean ls202010) {
        this.ls202010 = ls202010;
    }

    public Ls202020Bean getLs202020() {
        return ls202020;
    }

    public void setLs202020(Ls202020Bean ls202020) {
        this.ls202020 = ls202020;
    }

    public Ls202030Bean getLs202030() {
        return ls202030;
    }

    public void setLs202030(Ls202030Bean ls202030) {
        this.ls202030 = ls202030;
    }

    public Ls202040Bean getLs202040() {
        return ls202040;
    }

    public void setLs202040(Ls202040Bean ls202040) {
        this.ls202040 = ls202040;
    }

    public Ls250000Bean getLs250000() {
        return ls250000;
    }

    public void setLs250000(Ls250000Bean ls250000) {
        this.ls250000 = ls250000;
    }

    public Ls251000Bean getLs251000() {
        return ls251000;
    }

    public void setLs251000(Ls251000Bean ls251000) {
        this.ls251000 = ls251000;
    }

    public Ls252000Bean getLs252000() {
        return ls252000;
    }

    public void setLs252000(Ls252000Bean ls252000) {
        this.ls252000 = ls252000;
    }

    public Ls253000Bean getLs253000() {
        return ls253000;
    }

    public void setLs253000(Ls253000Bean ls253000) {
        this.ls253000 = ls253000;
    }

    public Ls300000Bean getLs300000() {
        return ls300000;
    }

    public void setLs300000(Ls300000Bean ls300000) {
        this.ls300000 = ls300000;
    }

    public Ls301000Bean getLs301000() {
        return ls301000;
    }

    public void setLs301000(Ls301000Bean ls301000) {
        this.ls301000 = ls301000;
    }

    public Ls302000Bean getLs302000() {
        return ls302000;
    }

    public void setLs302000(Ls302000Bean ls302000) {
        this.ls302000 = ls302000;
    }

    public Ls350000Bean getLs350000() {
        return ls350000;
    }

    public void setLs350000(Ls350000Bean ls350000) {
        this.ls350000 = ls350000;
    }

    public Ls400000Bean getLs400000() {
        return ls400000;
    }

    public void setLs400000(Ls400000Bean ls400000) {
        this.ls400000 = ls400000;
    }

    public Ls450000Bean getLs450000() {
        return ls450000;
    }

    public void setLs450000(Ls450000Bean ls450000) {
        this.ls450000 = ls450000;
    }

    public Ls500000Bean getLs500000() {
        return ls500000;
    }

    public void setLs500000(Ls500000Bean ls500000) {
        this.ls500000 = ls500000;
    }

    public Ls550000Bean getLs550000() {
        return ls550000;
    }

    public void setLs550000(Ls550000Bean ls550000) {
        this.ls550000 = ls550000;
    }

    public Ls650000Bean getLs650000() {
        return ls650000;
    }

    public void setLs650000(Ls650000Bean ls650000) {
        this.ls650000 = ls650000;
    }

    public Ls302020Bean getLs302020() {
        return ls302020;
    }

    public void setLs302020(Ls302020Bean ls302020) {
        this.ls302020 = ls302020;
    }

    public Ls302010Bean getLs302010() {
        return ls302010;
    }

    public void setLs302010(Ls302010Bean ls302010) {
        this.ls302010 = ls302010;
    }

    public Ls700000Bean getLs700000() {
        return ls700000;
    }

    public void setLs700000(Ls700000Bean ls700000) {
        this.ls700000 = ls700000;
    }

    /**
     * The partner of getLs10200001 above. It stores the reference as given, with no check.
     */
    public void setLs10200001(Ls10200001Bean ls10200001) {
        this.ls10200001 = ls10200001;
    }

    public Ls15100001Bean getLs15100001() {
        return ls15100001;
    }

    public void setLs15100001(Ls15100001Bean ls15100001) {
        this.ls15100001 = ls15100001;
    }

    public Ls20202001Bean getLs20202001() {
        return ls20202001;
    }

    public void setLs20202001(Ls20202001Bean ls20202001) {
        this.ls20202001 = ls20202001;
    }

    public Ls20202002Bean getLs20202002() {
        return ls20202002;
    }

    public void setLs20202002(Ls20202002Bean ls20202002) {
        this.ls20202002 = ls20202002;
    }

    /**
     * ls950000 through ls990000 each have a getter and setter pair here, in field order.
     */
    public Ls950000Bean getLs950000() {
        return ls950000;
    }

    public void setLs950000(Ls950000Bean ls950000) {
        this.ls950000 = ls950000;
    }

    public Ls960000Bean getLs960000() {
        return ls960000;
    }

    public void setLs960000(Ls960000Bean ls960000) {
        this.ls960000 = ls960000;
    }

    public Ls970000Bean getLs970000() {
        return ls970000;
    }

    public void setLs970000(Ls970000Bean ls970000) {
        this.ls970000 = ls970000;
    }

    public Ls980000Bean getLs980000() {
        return ls980000;
    }

    public void setLs980000(Ls980000Bean ls980000) {
        this.ls980000 = ls980000;
    }

    public Ls990000Bean getLs990000() {
        return ls990000;
    }

    public void setLs990000(Ls990000Bean ls990000) {
        this.ls990000 = ls990000;
    }

    public Ls170000Bean getLs170000() {
        return ls170000;
    }

    public void setLs170000(Ls170000Bean ls170000) {
        this.ls170000 = ls170000;
    }

    public Ls171000Bean getLs171000() {
        return ls171000;
    }

    public void setLs171000(Ls171000Bean ls171000) {
        this.ls171000 = ls171000;
    }

    public Ls172000Bean getLs172000() {
        return ls172000;
    }

    public void setLs172000(Ls172000Bean ls172000) {
        this.ls172000 = ls172000;
    }


    //-------以下是过程模块基本信息------
    public static class Ls251600Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * The class is static, so an instance can be created without an enclosing ModuleBean.
     * Serializing it does not drag in a holder, as a non-static inner class would through its
     * hidden outer reference. Like the holder, it declares no serialVersionUID, so its default
     * value follows its structure and that of its base class.
     */
    public static class Ls100000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls101000Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * Adds no members of its own; fields and methods, if any, come from BaseModuleBean. By Java
     * serialization rules, if BaseModuleBean is not itself Serializable, its fields are not
     * written. On read, its accessible no-argument constructor re-initialises them instead.
     */
    public static class Ls102000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls150000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls151000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls152000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153010Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153020Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153030Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153040Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * The class body is empty, so the only thing that distinguishes it from its siblings is the
     * type name used by the matching slot and accessors.
     */
    public static class Ls200000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls201000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202010Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202020Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202030Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202040Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls250000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls251000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls252000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls253000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls300000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls301000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls302000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls350000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls400000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls450000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls500000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls550000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls600000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls601000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls603000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls650000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls302020Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls302010Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls700000Bean extends BaseModuleBean implements Serializable {
    }


    public static class Ls750000Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * Backs the ls10200001 slot. The other eight-digit-suffix types follow it.
     */
    public static class Ls10200001Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls15100001Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls20202001Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls20202002Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * The type of the ls930000 slot. Its declaration order among the nested classes has no effect.
     */
    public static class Ls930000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls950000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls960000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls970000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls980000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls990000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls254000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153011Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202060Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202050Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls834000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153060Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls151020Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls151010Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls831000Bean extends BaseModuleBean implements Serializable {
    }
    public static class Ls832000Bean extends BaseModuleBean implements Serializable {
    }
    public static class Ls833000Bean extends BaseModuleBean implements Serializable {
    }
    /**
     * Declared after Ls831000Bean through Ls833000Bean. Class declaration order in a file has no
     * bearing on how these types are used.
     */
    public static class Ls830000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls730000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls151030Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153090Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153050Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls940000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls303000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls170000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls171000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls172000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls173000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls880000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls920000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls140000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls270000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls401000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls402000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls180000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls120000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls121000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls122000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls131000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls132000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls202070Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls190000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls191000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls891000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls612000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls161000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls551000Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * This type backs the slot named ls231000; no nested class named Ls231000Bean exists.
     */
    public static class Ls230000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls164000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls220000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls405000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls232000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls615000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls893100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls893200Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls893300Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls892000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls897100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls153055Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls895100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls895200Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls661100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls663100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls663200Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls665000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls155010Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls155020Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls670010Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls670050Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls151050Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls664100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls125100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls125400Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * The type of the ls661200 slot, whose accessors appear among the field declarations rather
     * than with the other accessors.
     */
    public static class Ls661200Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls367000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls894100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls482000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls896100Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls896200Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls896300Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls896400Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls241000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls240000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls896500Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls740000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls125800Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls900000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls941000Bean extends BaseModuleBean implements Serializable {
    }

    public static class Ls530000Bean extends BaseModuleBean implements Serializable {
    }

    /**
     * The shared type behind ls552100 and over a dozen other slots, including ls151080, ls202100,
     * ls122100, ls153021 and ls153023. Changing this class changes the contents of all of them at
     * once.
     */
    public static class Ls552100Bean extends BaseModuleBean implements Serializable {
    }

}
