/*
 * Builds one set of greenDAO DAOs, one per entity type, that all share a single Database and
 * belong to this session. The constructor clones each DaoConfig from the supplied map and gives
 * each clone its own identity scope. It then creates the DAO on that clone with the session as
 * owner, and registers it under its entity class so generic AbstractDaoSession calls can find it.
 * The configs kept in fields are the same objects the DAOs hold, so clear() empties every DAO's
 * entity cache in one pass. Entities attached to this session reach related DAOs through the
 * getters.
 */
package com.dradalor.vive.data.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; each is the exact instance handed to the matching
     * DAO, which is how clear() reaches the DAOs' identity scopes through these fields.
     */
    private final DaoConfig userEntityDaoConfig;
    private final DaoConfig addressEntityDaoConfig;
    private final DaoConfig adminMetricsEntityDaoConfig;
    private final DaoConfig archiveEntityDaoConfig;
    private final DaoConfig contactInfoEntityDaoConfig;
    private final DaoConfig fileEntityDaoConfig;
    private final DaoConfig handoffStatusEntityDaoConfig;
    private final DaoConfig hubEntityDaoConfig;
    private final DaoConfig locationEntityDaoConfig;
    private final DaoConfig projectEntityDaoConfig;
    private final DaoConfig projectsAndUsersMappingDaoConfig;
    private final DaoConfig serviceInfoEntityDaoConfig;
    private final DaoConfig snapshotEntityDaoConfig;
    private final DaoConfig snapshotRefEntityDaoConfig;
    private final DaoConfig contactEntityDaoConfig;
    private final DaoConfig handOffDetailEntityDaoConfig;
    private final DaoConfig installerEntityDaoConfig;
    private final DaoConfig invitationEntityDaoConfig;
    private final DaoConfig replyToEntityDaoConfig;

    /**
     * One DAO per entity type, built once in the constructor and returned unchanged by the getters
     * below.
     */
    private final UserEntityDao userEntityDao;
    private final AddressEntityDao addressEntityDao;
    private final AdminMetricsEntityDao adminMetricsEntityDao;
    private final ArchiveEntityDao archiveEntityDao;
    private final ContactInfoEntityDao contactInfoEntityDao;
    private final FileEntityDao fileEntityDao;
    private final HandoffStatusEntityDao handoffStatusEntityDao;
    private final HubEntityDao hubEntityDao;
    private final LocationEntityDao locationEntityDao;
    private final ProjectEntityDao projectEntityDao;
    private final ProjectsAndUsersMappingDao projectsAndUsersMappingDao;
    private final ServiceInfoEntityDao serviceInfoEntityDao;
    private final SnapshotEntityDao snapshotEntityDao;
    private final SnapshotRefEntityDao snapshotRefEntityDao;
    private final ContactEntityDao contactEntityDao;
    private final HandOffDetailEntityDao handOffDetailEntityDao;
    private final InstallerEntityDao installerEntityDao;
    private final InvitationEntityDao invitationEntityDao;
    private final ReplyToEntityDao replyToEntityDao;

    /**
     * The map must hold an entry for each of the nineteen DAO classes read below; a missing key
     * gives null and the clone call then throws NullPointerException, so construction fails. type
     * decides whether the new scopes cache entities for the session or not at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires this call first; the superclass keeps db and the entity-class-to-DAO
        // registry that registerDao fills below.
        super(db);

        // Cloning leaves the caller's map untouched, so several sessions built from one map each
        // get their own identity scope instead of sharing cached entities; initIdentityScope must
        // run on the clone before the DAO is constructed from it.
        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        addressEntityDaoConfig = daoConfigMap.get(AddressEntityDao.class).clone();
        addressEntityDaoConfig.initIdentityScope(type);

        adminMetricsEntityDaoConfig = daoConfigMap.get(AdminMetricsEntityDao.class).clone();
        adminMetricsEntityDaoConfig.initIdentityScope(type);

        archiveEntityDaoConfig = daoConfigMap.get(ArchiveEntityDao.class).clone();
        archiveEntityDaoConfig.initIdentityScope(type);

        contactInfoEntityDaoConfig = daoConfigMap.get(ContactInfoEntityDao.class).clone();
        contactInfoEntityDaoConfig.initIdentityScope(type);

        fileEntityDaoConfig = daoConfigMap.get(FileEntityDao.class).clone();
        fileEntityDaoConfig.initIdentityScope(type);

        handoffStatusEntityDaoConfig = daoConfigMap.get(HandoffStatusEntityDao.class).clone();
        handoffStatusEntityDaoConfig.initIdentityScope(type);

        hubEntityDaoConfig = daoConfigMap.get(HubEntityDao.class).clone();
        hubEntityDaoConfig.initIdentityScope(type);

        locationEntityDaoConfig = daoConfigMap.get(LocationEntityDao.class).clone();
        locationEntityDaoConfig.initIdentityScope(type);

        projectEntityDaoConfig = daoConfigMap.get(ProjectEntityDao.class).clone();
        projectEntityDaoConfig.initIdentityScope(type);

        projectsAndUsersMappingDaoConfig = daoConfigMap.get(ProjectsAndUsersMappingDao.class).clone();
        projectsAndUsersMappingDaoConfig.initIdentityScope(type);

        serviceInfoEntityDaoConfig = daoConfigMap.get(ServiceInfoEntityDao.class).clone();
        serviceInfoEntityDaoConfig.initIdentityScope(type);

        snapshotEntityDaoConfig = daoConfigMap.get(SnapshotEntityDao.class).clone();
        snapshotEntityDaoConfig.initIdentityScope(type);

        snapshotRefEntityDaoConfig = daoConfigMap.get(SnapshotRefEntityDao.class).clone();
        snapshotRefEntityDaoConfig.initIdentityScope(type);

        contactEntityDaoConfig = daoConfigMap.get(ContactEntityDao.class).clone();
        contactEntityDaoConfig.initIdentityScope(type);

        handOffDetailEntityDaoConfig = daoConfigMap.get(HandOffDetailEntityDao.class).clone();
        handOffDetailEntityDaoConfig.initIdentityScope(type);

        installerEntityDaoConfig = daoConfigMap.get(InstallerEntityDao.class).clone();
        installerEntityDaoConfig.initIdentityScope(type);

        invitationEntityDaoConfig = daoConfigMap.get(InvitationEntityDao.class).clone();
        invitationEntityDaoConfig.initIdentityScope(type);

        // Last config of the set; a new entity type needs a config field, a clone-and-scope pair
        // here, a DAO, a registerDao call, a line in clear() and a getter, or its cache is left
        // out of clear().
        replyToEntityDaoConfig = daoConfigMap.get(ReplyToEntityDao.class).clone();
        replyToEntityDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is scoped; passing this gives each DAO a
        // reference back to the session that owns it.
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        addressEntityDao = new AddressEntityDao(addressEntityDaoConfig, this);
        adminMetricsEntityDao = new AdminMetricsEntityDao(adminMetricsEntityDaoConfig, this);
        archiveEntityDao = new ArchiveEntityDao(archiveEntityDaoConfig, this);
        contactInfoEntityDao = new ContactInfoEntityDao(contactInfoEntityDaoConfig, this);
        fileEntityDao = new FileEntityDao(fileEntityDaoConfig, this);
        handoffStatusEntityDao = new HandoffStatusEntityDao(handoffStatusEntityDaoConfig, this);
        hubEntityDao = new HubEntityDao(hubEntityDaoConfig, this);
        locationEntityDao = new LocationEntityDao(locationEntityDaoConfig, this);
        projectEntityDao = new ProjectEntityDao(projectEntityDaoConfig, this);
        projectsAndUsersMappingDao = new ProjectsAndUsersMappingDao(projectsAndUsersMappingDaoConfig, this);
        serviceInfoEntityDao = new ServiceInfoEntityDao(serviceInfoEntityDaoConfig, this);
        snapshotEntityDao = new SnapshotEntityDao(snapshotEntityDaoConfig, this);
        snapshotRefEntityDao = new SnapshotRefEntityDao(snapshotRefEntityDaoConfig, this);
        contactEntityDao = new ContactEntityDao(contactEntityDaoConfig, this);
        handOffDetailEntityDao = new HandOffDetailEntityDao(handOffDetailEntityDaoConfig, this);
        installerEntityDao = new InstallerEntityDao(installerEntityDaoConfig, this);
        invitationEntityDao = new InvitationEntityDao(invitationEntityDaoConfig, this);
        replyToEntityDao = new ReplyToEntityDao(replyToEntityDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls given an entity object or
        // class, such as insert or load, can pick the right DAO.
        registerDao(UserEntity.class, userEntityDao);
        registerDao(AddressEntity.class, addressEntityDao);
        registerDao(AdminMetricsEntity.class, adminMetricsEntityDao);
        registerDao(ArchiveEntity.class, archiveEntityDao);
        registerDao(ContactInfoEntity.class, contactInfoEntityDao);
        registerDao(FileEntity.class, fileEntityDao);
        registerDao(HandoffStatusEntity.class, handoffStatusEntityDao);
        registerDao(HubEntity.class, hubEntityDao);
        registerDao(LocationEntity.class, locationEntityDao);
        registerDao(ProjectEntity.class, projectEntityDao);
        // The mapping DAO is registered under ProjectsAndUsersMapping, the only entity class here
        // without the Entity suffix, so lookups by class must use that name.
        registerDao(ProjectsAndUsersMapping.class, projectsAndUsersMappingDao);
        registerDao(ServiceInfoEntity.class, serviceInfoEntityDao);
        registerDao(SnapshotEntity.class, snapshotEntityDao);
        registerDao(SnapshotRefEntity.class, snapshotRefEntityDao);
        registerDao(ContactEntity.class, contactEntityDao);
        registerDao(HandOffDetailEntity.class, handOffDetailEntityDao);
        registerDao(InstallerEntity.class, installerEntityDao);
        registerDao(InvitationEntity.class, invitationEntityDao);
        registerDao(ReplyToEntity.class, replyToEntityDao);
    }
    
    /**
     * Empties the identity scope of each of the nineteen configs, so later loads go back to the
     * database instead of returning cached instances; entity objects already handed out keep their
     * current field values.
     */
    public void clear() {
        userEntityDaoConfig.clearIdentityScope();
        addressEntityDaoConfig.clearIdentityScope();
        adminMetricsEntityDaoConfig.clearIdentityScope();
        archiveEntityDaoConfig.clearIdentityScope();
        contactInfoEntityDaoConfig.clearIdentityScope();
        fileEntityDaoConfig.clearIdentityScope();
        handoffStatusEntityDaoConfig.clearIdentityScope();
        hubEntityDaoConfig.clearIdentityScope();
        locationEntityDaoConfig.clearIdentityScope();
        projectEntityDaoConfig.clearIdentityScope();
        projectsAndUsersMappingDaoConfig.clearIdentityScope();
        serviceInfoEntityDaoConfig.clearIdentityScope();
        snapshotEntityDaoConfig.clearIdentityScope();
        snapshotRefEntityDaoConfig.clearIdentityScope();
        contactEntityDaoConfig.clearIdentityScope();
        handOffDetailEntityDaoConfig.clearIdentityScope();
        installerEntityDaoConfig.clearIdentityScope();
        invitationEntityDaoConfig.clearIdentityScope();
        replyToEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, so repeated calls give the same
     * DAO for the life of the session.
     */
    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public AddressEntityDao getAddressEntityDao() {
        return addressEntityDao;
    }

    public AdminMetricsEntityDao getAdminMetricsEntityDao() {
        return adminMetricsEntityDao;
    }

    public ArchiveEntityDao getArchiveEntityDao() {
        return archiveEntityDao;
    }

    public ContactInfoEntityDao getContactInfoEntityDao() {
        return contactInfoEntityDao;
    }

    public FileEntityDao getFileEntityDao() {
        return fileEntityDao;
    }

    public HandoffStatusEntityDao getHandoffStatusEntityDao() {
        return handoffStatusEntityDao;
    }

    public HubEntityDao getHubEntityDao() {
        return hubEntityDao;
    }

    public LocationEntityDao getLocationEntityDao() {
        return locationEntityDao;
    }

    public ProjectEntityDao getProjectEntityDao() {
        return projectEntityDao;
    }

    public ProjectsAndUsersMappingDao getProjectsAndUsersMappingDao() {
        return projectsAndUsersMappingDao;
    }

    public ServiceInfoEntityDao getServiceInfoEntityDao() {
        return serviceInfoEntityDao;
    }

    public SnapshotEntityDao getSnapshotEntityDao() {
        return snapshotEntityDao;
    }

    public SnapshotRefEntityDao getSnapshotRefEntityDao() {
        return snapshotRefEntityDao;
    }

    public ContactEntityDao getContactEntityDao() {
        return contactEntityDao;
    }

    public HandOffDetailEntityDao getHandOffDetailEntityDao() {
        return handOffDetailEntityDao;
    }

    public InstallerEntityDao getInstallerEntityDao() {
        return installerEntityDao;
    }

    public InvitationEntityDao getInvitationEntityDao() {
        return invitationEntityDao;
    }

    public ReplyToEntityDao getReplyToEntityDao() {
        return replyToEntityDao;
    }

}
